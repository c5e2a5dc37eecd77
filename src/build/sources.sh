#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources): mirrors src/main/java and stubs/ as symbolic
# links into TARGET/sources, leaving out the files named in the exclusion list (the `excluded.sources`
# property of pom.xml). Both compilers read that mirror.
set -euo pipefail
target=${1:?usage: sources.sh TARGET_DIR EXCLUDED_NAMES}
excluded=" $(echo ${2:-}) "
out=$target/sources
rm -rf "$out"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  while IFS= read -r -d '' file; do
    rel=${file#"$root"/}
    case "$excluded" in *" $(basename "$rel") "*) continue ;; esac
    mkdir -p "$out/$(dirname "$rel")"
    ln -s "$PWD/$file" "$out/$rel"
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
done
