#!/bin/bash
# Android resource step of the Maven build (no Android SDK here): AAR classes onto the class path, R from aapt v1.
# Usage: android-resources.sh <basedir> <builddir> <app package> <framework-res.apk>
# In:  <builddir>/aar-files/*.aar, <builddir>/aar-test-files/*.aar   (maven-dependency-plugin copy-dependencies)
# Out: <builddir>/classes/...                    classes.jar + libs/*.jar of every compile-scope AAR
#      <builddir>/test-classes/...               classes.jar of every test-scope AAR
#      <builddir>/generated-sources/r/**/R.java  app R + one R per library package that has resources
#      <builddir>/resources.ap_                  binary resource apk that Robolectric loads
#      <builddir>/test-classes/com/android/tools/test_config.properties  (Robolectric 4.18.1 reads only
#        android_merged_manifest, android_resource_apk, android_custom_package; assets travel inside the apk via -A)
set -euo pipefail
B=$1; T=$2; PKG=$3; FW=$4
MAIN=$B/src/main
AAR=$T/aar; RES=$T/aar-res; GEN=$T/generated-sources/r
rm -rf "$AAR" "$RES" "$GEN"; mkdir -p "$AAR" "$RES" "$GEN" "$T/classes" "$T/test-classes"

unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" "${@:3}" || [ $? -eq 11 ]; else (cd "$2" && jar xf "$1" "${@:3}"); fi; }

# --- AAR classes -> class folders ---
for f in "$T"/aar-files/*.aar; do
  d=$AAR/$(basename "$f" .aar); mkdir -p "$d"; unz "$f" "$d"
  [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$T/classes"        # KMP 'anchor' AARs have no classes.jar
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" "$T/classes"; done
done
for f in "$T"/aar-test-files/*.aar; do
  [ -f "$f" ] || continue
  d=$T/aar-test/$(basename "$f" .aar); mkdir -p "$d"; unz "$f" "$d" classes.jar
  [ -f "$d/classes.jar" ] && unz "$d/classes.jar" "$T/test-classes"
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# --- library res dirs and packages ---
libs=(); pkgs=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue          # AAR without resources: nothing to link
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  cp -r "$d/res" "$RES/$n"; libs+=("$n")
done

# --- make AAPT2-era library resources digestible for aapt v1 (each step needed, see notes) ---
# (1) API 30+ qualifiers (e.g. material color-v31 with android:lStar) cannot link against API-29 framework-res
find "$RES" -mindepth 2 -maxdepth 2 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
# (2) <macro> (aapt2 only; material >= 1.7): expand @macro/name in place, drop the definitions
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$RES" \
  | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$T/macros.sed" || true
if [ -s "$T/macros.sed" ]; then
  grep -rlE '@macro/|<macro ' "$RES" | xargs -r sed -i -E -f "$T/macros.sed" -e 's#<macro name="[^"]+">[^<]*</macro>##g'
fi
# (3) <id name="x"/> (aapt2 only; lifecycle >= 2.3, savedstate >= 1.1, activity >= 1.5) -> <item type="id">
# (4) format= on an android: attr in a declare-styleable reads as a redefinition to aapt v1 (constraintlayout 2.x)
# (5) <dimen>30%</dimen> (material >= 1.7): aapt v1 wants <item type="dimen" format="fraction">
# (6) core >= 1.7 lists android:lStar (API 31) in declare-styleable ColorStateListItem: alias it to a local attr,
#     so R.styleable.ColorStateListItem_android_lStar (read by core's bytecode) still exists
grep -rlE '<id name=|<attr (format="[^"]*" )?name="android:[^"]+"( format="[^"]*")?|<dimen name="[^"]+">-?[0-9.]+%<|android:lStar' \
    "$RES" --include='*.xml' \
  | xargs -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr name="android:lStar"/>#<attr format="float" name="android_lStar"/>#g'
# (7) aapt v1 rejects @id/x when x is declared (@+id/x) only further down or in another file: declare all ids
mkdir -p "$RES/_ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" "$MAIN/res" | sort -u | sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$RES/_ids/values/ids.xml"

S=(-S "$MAIN/res" -S "$RES/_ids"); for n in "${libs[@]}"; do S+=(-S "$RES/$n"); done
EXTRA=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$PKG" | sort -u | paste -sd: -)
A=(); [ -d "$MAIN/assets" ] && A=(-A "$MAIN/assets")
CMD=(aapt package -f -m --auto-add-overlay -M "$MAIN/AndroidManifest.xml" -I "$FW"
     "${S[@]}" "${A[@]}" --extra-packages "$EXTRA" -J "$GEN" -F "$T/resources.ap_")
echo "aapt: ${#libs[@]} libraries with resources"; echo "${CMD[*]}" > "$T/aapt-command.txt"
"${CMD[@]}"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MAIN/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
