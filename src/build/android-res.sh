#!/usr/bin/env bash
# Android resources + AAR classes for a plain-Maven Android build (run by exec-maven-plugin
# in generate-sources, after maven-dependency-plugin copied all AARs to target/aar-files).
#  1. unzips every AAR to target/aars/<group.artifact-version>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (Maven never puts
#     AAR classes on a class path; target/classes is on both the compile and test class path)
#  3. rewrites three aapt2-only constructs in the AARs' res/ that aapt v1 rejects
#  4. runs Debian's aapt v1 (apt-get install -y aapt android-framework-res) over the app res +
#     every AAR's res/ against the API-29 framework-res.apk: R.java for the manifest package,
#     for the extra app package(s) given as $2 and for every library package whose bytecode
#     references its R; plus the binary resource apk (assets included) Robolectric loads
#  5. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
#  6. makes a self-signed TLS key store / trust store for the HTTPS test (target/tls)
# usage: android-res.sh <project basedir> <extra app R package(s), ':'-separated> [build dir]
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
EXTRA_APP_PKGS=${2:-}
T=${3:-$BASE/target}
AAR_FILES=$T/aar-files
AARS=$T/aars
GEN=$T/generated-sources/r
APK=$T/android/resources.ap_
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$AARS" "$GEN" "$T/android"
mkdir -p "$AARS" "$GEN" "$T/android" "$T/classes"

RES_ARGS=(-S "$BASE/src/main/res")
# the stand-ins in stubs/ carry their own resources, as the libraries they replace do
[ -d "$BASE/stubs/res" ] && RES_ARGS+=(-S "$BASE/stubs/res")
PKGS=()
shopt -s nullglob
for aar in "$AAR_FILES"/*.aar; do
  name=$(basename "$aar" .aar)
  d=$AARS/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  # library classes onto the compile + test class path
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 syntax fixes (meaning unchanged): <id name=x/> -> <item type="id" name=x/>;
    # drop format= on android: attrs re-declared inside declare-styleable (constraintlayout 2.x)
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
    ' {} +
    RES_ARGS+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
# aapt v1 cannot resolve a forward @id/x reference to an id first declared later with @+id/x
# (aapt2 can): declare every @+id of the libraries up front in an extra values overlay.
IDS=$T/android/aapt1-ids/values
mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for r in "${RES_ARGS[@]}"; do [ "$r" = -S ] || [ "$r" = "$BASE/src/main/res" ] || [ "$r" = "$BASE/stubs/res" ] || grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$r" || true; done \
    | sed 's|@+id/||' | sort -u | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'; } > "$IDS/aapt1_ids.xml"
RES_ARGS+=(-S "$T/android/aapt1-ids")
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/classes/module-info.class" "$T/classes/META-INF/versions"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# R classes only for library packages whose bytecode references their R (aapt writes a full
# R.java per package: all 58 here would be ~145 MB of Java and double the compile time)
REFS=$(grep -rhoaE --exclude='R.class' --exclude='R$*.class' '[A-Za-z0-9_/$]+/R\$[a-z]+' "$T/classes" | sed 's|/R\$.*||' | tr '/' '.' | sort -u)
LIBS=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -x -F "$REFS" || true)
EXTRA=$( { [ -n "$EXTRA_APP_PKGS" ] && echo "${EXTRA_APP_PKGS//:/$'\n'}"; echo "$LIBS"; } | grep -v -x -F "$APP_PKG" | grep . | sort -u | paste -sd: -)

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FW" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" -F "$APK" --extra-packages "$EXTRA" \
  --output-text-symbols "$T/android"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_merged_resources=$BASE/src/main/res
android_merged_assets=$BASE/src/main/assets
android_resource_apk=$APK
android_custom_package=$APP_PKG
P
# self-signed TLS material for the image stand-in server (server key store + client trust store)
TLS=$T/tls
if [ ! -f "$TLS/truststore.p12" ]; then
  mkdir -p "$TLS"
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=image.baidu.com" -ext "SAN=dns:image.baidu.com,dns:img0.baidu.com,dns:img1.baidu.com,dns:img2.baidu.com,dns:localhost,ip:127.0.0.1" \
    -storetype PKCS12 -keystore "$TLS/server.p12" -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias server -keystore "$TLS/server.p12" -storepass changeit -file "$TLS/server.crt" >/dev/null 2>&1
  keytool -importcert -noprompt -alias server -file "$TLS/server.crt" \
    -storetype PKCS12 -keystore "$TLS/truststore.p12" -storepass changeit >/dev/null 2>&1
fi
echo "android-res: aapt OK, $(echo "$EXTRA" | tr ':' '\n' | wc -l) extra R packages, apk $(du -k "$APK" | cut -f1) KiB"
