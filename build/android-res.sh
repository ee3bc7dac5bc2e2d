#!/usr/bin/env bash
# Android part of the build, run by Maven in generate-sources:
# 1. unpacks the classes of every AAR dependency (classes.jar and libs/*.jar) into target/classes
#    (runtime AARs) or target/test-classes (test-only AARs), since Maven puts no AAR on a class path;
# 2. compiles the resources of the AARs and of the app with aapt2 and links them against Debian's
#    framework-res.apk into target/android/resources.ap_ (loaded by Robolectric), writing R for the
#    app and for every library package, with the ids pinned from ResourceIds.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
A=$T/android
mkdir -p "$A/flat" $T/aars $T/classes $T/test-classes $T/generated-sources/r
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
bash build/stable-ids.sh

unpack() { # $1 = class path file, $2 = class output dir, $3 = list of unpacked AARs
  { tr ':' '\n' < "$1"; echo; } | grep '\.aar$' | while read -r aar; do
    name=$(basename "$aar" .aar); dir=$T/aars/$name
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && jar xf "$aar") ; touch "$dir/.done"
    fi
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then j=$(realpath "$j"); (cd "$2" && jar xf "$j"); fi
    done
    rm -rf "$2/META-INF/MANIFEST.MF"
    echo "$name"
  done > "$3"
}
unpack "$A/aars-main.txt" $T/classes "$A/main.lst"
unpack "$A/aars-test.txt" $T/test-classes "$A/test.lst"

flats=(); pkgs=()
while read -r name; do
  dir=$T/aars/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$A/flat/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$A/flat/$name.zip"
    flats+=(-R "$A/flat/$name.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done < "$A/main.lst"
rm -f "$A/flat/app.zip"
aapt2 compile --dir src/main/res -o "$A/flat/app.zip"
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o "$A/resources.ap_" -I "$FW" --manifest src/main/AndroidManifest.xml \
  --min-sdk-version 21 --target-sdk-version 34 --auto-add-overlay --non-final-ids \
  --java $T/generated-sources/r --custom-package fenladex.warehouse.handheld \
  ${extra:+--extra-packages "$extra"} --output-text-symbols "$A/R.txt" \
  --stable-ids "$A/stable-ids.txt" "${assets[@]}" "${flats[@]}" -R "$A/flat/app.zip"
