#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aars on the class paths and makes R with Debian's aapt:
# classes of main AARs go to target/classes, of test-only AARs to target/test-classes; one aapt link
# of the app's res with every AAR's res writes R for the app and each library package (not
# androidx.cardview, whose R the sources hold) and the resource package target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" && mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=() packages=()
for aar in "$t"/aars/test/*/*.aar; do
  artifact=$(basename "$(dirname "$aar")")
  out="$t/aar/$artifact"
  unzip -qo "$aar" -d "$out"
  dest="$t/test-classes"
  [ -d "$t/aars/main/$artifact" ] && dest="$t/classes"
  for jar in "$out/classes.jar" "$out"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  [ "$dest" = "$t/classes" ] || continue
  [ -d "$out/res" ] && res+=(-S "$out/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && [ "$package" != androidx.cardview ] && packages+=("$package")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
