#!/usr/bin/env bash
# Part of the Maven build (generate-sources): unpacks the AARs that Maven copied into target/aar,
# puts their classes on the class path (target/classes; test-only ones in target/test-classes) and
# links the app's and the libraries' resources with Debian's aapt into the R classes and the
# resource APK that Robolectric reads.
set -euo pipefail
t=target
rm -rf $t/aars $t/generated-sources/r
mkdir -p $t/aars $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

unpack() { # an AAR, the folder its classes go to
  local d=$t/aars/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF'
  done
  return 0
}

res=() pkgs=com.renrilin.stepaward:com.midaza.shortvideo.greathit
for a in $t/aar/main/*.aar; do
  unpack "$a" $t/classes
  d=$t/aars/$(basename "$a" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # three forms that aapt 1 does not take: <id>, a format on an android: attribute, forward @id/
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
done
for a in $t/aar/all/*.aar; do
  [ -f "$t/aar/main/$(basename "$a")" ] || unpack "$a" $t/test-classes
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$pkgs" -F $t/resources.ap_

# what Robolectric reads to find the manifest and the resources
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.dratador.desicca\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
