#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied every
# AAR of the dependency graph to target/aar/*.aar (test-only AARs to target/aar-test/*.aar).
# 0. unzips each AAR next to itself (target/aar/<name>/).
# 1. aapt2 (Debian) compiles src/main/res + each AAR's res against API-29 framework-res.apk into
#    target/resources.ap_ (read by Robolectric), writes the app's R.java and R.txt, and then an R.java
#    for every AAR's package (its own symbols, the app's ids), into target/generated-sources/aapt.
# 2. puts each AAR's classes.jar (and libs/*.jar) on the class path by extracting it into
#    target/classes (main AARs) or target/test-classes (test-only AARs).
set -euo pipefail
target=${1:?usage: aapt.sh TARGET_DIR}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$target/generated-sources/aapt
mkdir -p "$gen" "$target/classes" "$target/test-classes"

for aar in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  [ -f "$aar" ] && unzip -qo "$aar" -d "${aar%.aar}"
done

# aapt2 (Debian's, beside aapt): attr need not be the first type, so the anim ids that the code
# names (0x7f01....) can be pinned in public.xml. Each res dir is compiled, then linked with the
# app's resources last: later -R overlays win, as the first -S did for aapt v1.
flat=$target/aapt2; rm -rf "$flat"; mkdir -p "$flat"
res=()
declare -A rtxt=()   # library package -> its R.txt files
for aar in "$target"/aar/*.aar; do
  lib=${aar%.aar}/
  if [ -d "${lib}res" ]; then
    n=$(basename "${aar%.aar}")
    aapt2 compile --dir "${lib}res" -o "$flat/$n.zip"
    res=(-R "$flat/$n.zip" "${res[@]}")   # the first AAR wins, as it did with aapt v1's -S order
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${lib}AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ -f "${lib}R.txt" ] && rtxt[$pkg]+=" ${lib}R.txt"
done
aapt2 compile --dir src/main/res -o "$flat/app.zip"
# The app's own code reads R unqualified, from package unnamed (the manifest's package needs a dot).
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)   # JSON assets the code loads
aapt2 link --auto-add-overlay --custom-package unnamed --java "$gen" --output-text-symbols "$target/R.txt" \
  "${assets[@]}" --manifest src/main/AndroidManifest.xml -I "$framework" "${res[@]}" -R "$flat/app.zip" \
  -o "$target/resources.ap_"

# R for each library package: only the symbols in that library's R.txt, with the app's ids
# (what AGP does; aapt's --extra-packages would copy the whole app R into every package).
for pkg in "${!rtxt[@]}"; do
  mkdir -p "$gen/${pkg//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ {
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}" }' "$target/R.txt" ${rtxt[$pkg]} > "$gen/${pkg//.//}/R.java"
done

unpack() { # $1 = dir with unpacked AARs, $2 = class output dir
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do # (*/ = the unzipped *.aar)
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"
