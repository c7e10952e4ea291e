#!/usr/bin/env bash
# Run by Maven (pom.xml) in generate-sources, with the build folder as its argument.
# Unpacks each AAR that maven-dependency-plugin copied to $1/aar, puts its classes into the main
# class output (Maven puts no AAR on a class path), compiles the app's res/ with the AARs' res/
# through Debian's aapt into R classes and a resource apk, and tells Robolectric where that apk is.
set -euo pipefail
target=$1
main=$(cd "$(dirname "$0")" && pwd)/src/main
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/assets" "$target/test-classes/com/android/tools"
res=()
packages=()
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$target/classes"
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    -F "$target/resources.apk" --extra-packages "$extra"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.apk
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=gh25.raul.soundequalizer
EOF
