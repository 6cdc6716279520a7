#!/bin/bash
# Run by Maven in generate-sources: unpacks the AAR dependencies that copy-dependencies put in target/aar
# (their classes into target/classes or target/test-classes), links the library and app resources with
# Debian's aapt2 against framework-res.apk into target/resources.ap_, generates the R classes, and writes
# Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/res-flat
mkdir -p $T/classes $T/test-classes $T/aar-x $T/res-flat $T/generated-sources/r
pkgs=()
libs=()
for kind in main test; do
  dest=$T/classes; [ $kind = test ] && dest=$T/test-classes
  for aar in $T/aar/$kind/*.aar; do
    [ -f "$aar" ] || continue
    n=$(basename "$aar" .aar); x=$T/aar-x/$n
    mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $dest
    done
    if [ $kind = main ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      aapt2 compile --dir "$x/res" -o $T/res-flat/$n.zip
      libs+=(-R $T/res-flat/$n.zip)
    fi
    if [ -s "$x/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    fi
  done
done
aapt2 compile --dir src/main/res -o $T/res-flat/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml -I $FW --auto-add-overlay \
  --non-final-ids --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  "${assets[@]}" "${libs[@]}" -R $T/res-flat/app.zip
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zenneza.diyemoji.emojisticker
PROPS
