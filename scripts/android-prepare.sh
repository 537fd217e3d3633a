#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Needs: unzip, aapt, android-framework-res.
#  0. copy the parts of src/main/java listed in scripts/parts.txt to target/staged-src (the build's source root)
#  1. unpack each AAR listed in target/aars.txt / target/test-aars.txt (written by dependency:build-classpath)
#     into target/aars/<artifactId>-<version>/ (resp. target/test-aars/...)
#  2. explode each AAR's classes.jar and libs/*.jar into target/classes (resp. target/test-classes),
#     so kotlinc, javac and surefire see them (the output directory is on every class path)
#  3. aapt: app res + every library res -> R.java for the app and each library package, and target/resources.apk
# Usage: android-prepare.sh <basedir> <builddir>
# Env: FRAMEWORK_RES (default /usr/share/android-framework-res/framework-res.apk, API 29), or FRAMEWORK_RES_DIR =
#      a dir holding resources.arsc + AndroidManifest.xml unpacked from an android-all jar (API 34 works, 35 does not)
set -euo pipefail
base=$1; out=$2
rm -rf "$out/staged-src"; mkdir -p "$out/staged-src"
{ grep -v '^\s*\(#\|$\)' "$base/scripts/parts.txt" || true; } | while read -r part; do
  (cd "$base/src/main/java" && cp -r --parents $part "$out/staged-src/")   # a line may be a glob
done
AAPT=${AAPT:-aapt}
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if [ -n "${FRAMEWORK_RES_DIR:-}" ]; then   # resources.arsc + AndroidManifest.xml taken from an android-all jar
  FRAMEWORK="$out/framework-res.apk"; rm -f "$FRAMEWORK"
  (cd "$FRAMEWORK_RES_DIR" && jar -c -0 -M -f "$FRAMEWORK" resources.arsc AndroidManifest.xml)
fi
for t in unzip "$AAPT"; do command -v "$t" >/dev/null || { echo "missing $t: apt-get install unzip aapt android-framework-res" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

# explode <list file> <unpack root> <classes dir>; prints the unpacked AAR dirs in list order
explode() {
  local list=$1 root=$2 classes=$3 aar dir
  rm -rf "$root"; mkdir -p "$root" "$classes"
  [ -s "$list" ] || return 0
  { tr ":" "\n" < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    # .../<group path>/<artifactId>/<version>/<artifactId>-<version>.aar -> <artifactId>-<version>
    dir="$root/$(basename "$(dirname "$(dirname "$aar")")")-$(basename "$(dirname "$aar")")"
    [ -e "$dir" ] && dir="$dir-$RANDOM"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$classes"
    done
    echo "$dir"
  done
}

mapfile -t libs < <(explode "$out/aars.txt" "$out/aars" "$out/classes")
explode "$out/test-aars.txt" "$out/test-aars" "$out/test-classes" >/dev/null

# Resources are written for aapt2; patch what aapt (v1) rejects, in copies only (app res is staged to target/app-res):
#   values:  <id name="x"/>                        -> <item type="id" name="x"/>
#            <attr name="android:foo" format="y"/> -> format dropped (the framework attr has one already)
#   files:   "@id/x" -> "@+id/x"   (aapt v1 cannot forward-reference an id declared later in the same file)
#   res/navigation*/ -> res/xml*/   (aapt v1 has no navigation type: use @xml/graph, R.xml.graph)
aapt1_compat() {
  local n
  for n in "$1"/navigation*; do
    [ -d "$n" ] || continue
    mkdir -p "$1/xml${n##*/navigation}"; mv "$n"/* "$1/xml${n##*/navigation}/"; rmdir "$n"
  done
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
    s{<id(\s+name="[^"]*")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]*")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{(<attr\b[^>]*?name="android:[^"]*"[^>]*?)\s+format="[^"]*"}{$1}g;
    s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?name="android:[^"]*")}{$1$2}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  find "$1" -name '*.xml' -type f -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
}
rm -rf "$out/app-res"; mkdir -p "$out/app-res"
[ -d "$base/src/main/res" ] && cp -r "$base/src/main/res/." "$out/app-res/"
aapt1_compat "$out/app-res"
for d in "${libs[@]}"; do [ -d "$d/res" ] && aapt1_compat "$d/res"; done
# <macro> (aapt2 only; material >= 1.9) -> expanded in place
lib_res=(); for d in "${libs[@]}"; do [ -d "$d/res" ] && lib_res+=("$d/res"); done
perl "$(dirname "$0")/expand-macros.pl" "$out/app-res" "${lib_res[@]}"

res_args=(-S "$out/app-res")                # the first -S wins on conflicts
pkgs=()
for d in "${libs[@]}"; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then                # library declares resource symbols -> it needs its own R class
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$gen" \
  -F "$out/resources.apk"
# aapt writes ~80% javadoc into every R.java (x ~45 packages): strip it, javac gets much faster
find "$gen" -name R.java -print0 | xargs -0 -r perl -0pi -e 's{/\*.*?\*/}{}gs; s{\n\s*\n}{\n}g'
echo "android-prepare: ${#libs[@]} AARs, $(( ${#res_args[@]} / 2 )) res dirs, R for app + ${#pkgs[@]} library packages"
