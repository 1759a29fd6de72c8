#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes in target/classes, compiles the resources with Debian's aapt into
# target/resources.ap_ and the libraries' R classes into target/r, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
top=$PWD
pkg=com.belnerel.chat.kimloaizacallvideo
res=() pkgs=()
mkdir -p target/classes target/r target/test-classes/com/android/tools
for aar in target/aar/*/*.aar; do
  dir=$(dirname "$aar")
  (cd "$dir" && jar xf "$(basename "$aar")")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then (cd target/classes && jar xf "$top/$jar"); fi
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  if [ -d "$dir/res" ]; then
    # aapt 10 does not know the shorthand <id name="x"/>.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J target/r -F target/resources.ap_
# The app's own R class is committed.
rm -rf "target/r/${pkg//.//}"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
