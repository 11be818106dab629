#!/usr/bin/env bash
# Puts the AARs that Maven copied on the class path and makes R with Debian's aapt.
# Called by maven-antrun-plugin at generate-sources: $1 = project base dir, $2 = build dir.
set -euo pipefail
base=$1; out=$2
framework=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 = folder of .aar files, $2 = where they unpack, $3 = classes folder
    [ -d "$1" ] || return 0
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$2/$(basename "$aar" .aar)"
        mkdir -p "$dir" "$3"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$3" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; fi
        done
    done
}
rm -rf "$out/aar-unpacked"
unpack "$out/aars" "$out/aar-unpacked/main" "$out/classes"
unpack "$out/test-aars" "$out/aar-unpacked/test" "$out/test-classes"
res=(-S "$base/src/main/res"); packages=()
for dir in "$out"/aar-unpacked/main/*/; do
    [ -f "$dir/AndroidManifest.xml" ] || continue
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
# the bundled libraries of this project refer to R classes of their own
packages+=(com.obtanix.sakaprogressbarlibrary com.velrifen.wiselibrary com.raldenex.ryfibluetoothlibrary com.brivaro.icvss)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${res[@]}" "${assets[@]}" --extra-packages "$extra" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
# the app's Manifest.java is among the sources already
rm -f "$out/generated-sources/r/com/velrifen/icasa/Manifest.java"
