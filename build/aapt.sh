#!/bin/bash
# Unpacks every AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) into
# target/classes, which is on the compile and test class path. Then packages the app's resources with the unpacked AARs' resources through Debian's aapt,
# writes R.java for the app and every library package, and points Robolectric at the result.
set -euo pipefail
target="$1"
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
res_args=(-S src/main/res)
packages=()
mkdir -p "$target/classes"
for file in "$target"/aars/*.aar; do
  aar="${file%.aar}"
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar"; mkdir -p "$aar"
    (cd "$aar" && jar xf "$file")
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
  fi
  [ -f "$aar/AndroidManifest.xml" ] || continue
  [ -d "$aar/res" ] && res_args+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# The app's Manifest class (its permission names) is in the sources already: build that one copy.
rm -f "$target/generated-sources/r/com/melvolix/andorid/app/melvolix/Manifest.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.melvolix.andorid.app.melvolix
PROPS
