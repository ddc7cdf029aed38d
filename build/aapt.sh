#!/usr/bin/env bash
# Build step called by pom.xml: unpacks the AARs that Maven copied to target/aar-files,
# puts their classes in target/classes, and runs Debian's aapt to make R.java and the
# resource apk that Robolectric reads. "test" writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if [ "${1:-main}" = test ]; then
    mkdir -p $T/aar-test-classes $T/test-classes/com/android/tools
    for a in $T/aar-test-files/*.aar; do
        [ -f "$a" ] || continue
        d=$T/aar-test/$(basename "$a" .aar)
        mkdir -p "$d" && unzip -qo "$a" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/aar-test-classes -x 'META-INF/*' 2>/dev/null || true
    done
    printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=lanralix.app.com\n' \
        "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
    exit 0
fi
rm -rf $T/aar $T/generated-sources/aapt
mkdir -p $T/aar $T/classes $T/generated-sources/aapt
res=(-S src/main/res)
pkgs="business.com.lib_base:business.com.commonutils"
for a in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
        # aapt 1 does not know three aapt2 forms; rewrite them with the same meaning
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' {} +
        find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs="$pkgs:$pkg"
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$pkgs" -I $FW -J $T/generated-sources/aapt -F $T/app.ap_
