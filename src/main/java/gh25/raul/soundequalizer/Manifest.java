/*
 * Holds a single permission name string as a constant for code to reference.
 */
package gh25.raul.soundequalizer;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "gh25.raul.soundequalizer.permission.C2D_MESSAGE";
    }
}
