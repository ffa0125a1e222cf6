#!/bin/bash
# Puts the AARs' classes on the class path and links the app's and the AARs' resources with Debian's aapt
# (called by Maven in generate-sources; see README).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=(-S src/main/res)
packages=com.garterex.right_core
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  jar=$dir/classes.jar
  case $name in
    vlayout-*|ultraviewpager-*) # built on the old support library: map its classes onto AndroidX
      java -cp $T/tools/jarjar.jar:$T/tools/asm.jar:$T/tools/asm-commons.jar org.pantsbuild.jarjar.Main process scripts/support-to-androidx.rules "$jar" "$dir/androidx.jar"
      jar=$dir/androidx.jar ;;
  esac
  case $name in
    monitor-*|espresso-*) unzip -qo "$jar" -d $T/test-classes ;;
    *) [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
       if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
         # aapt v1 knows no <id name=".."/> shorthand
         find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
         res_args+=(-S "$dir/res")
         pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
         packages="$packages:$pkg"
       fi ;;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I $FRAMEWORK --extra-packages "$packages" -J $T/generated-sources/r -F $T/resources.ap_
# the project keeps its own Manifest class (its custom push permission)
rm -f $T/generated-sources/r/com/galnenia/bicyclerental2/Manifest.java
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galnenia.bicyclerental2
PROPS
