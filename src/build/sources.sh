#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, generate-sources): mirrors src/main/java and stubs/ as symbolic
# links into TARGET/sources, the one source root that both compilers read.
set -euo pipefail
target=${1:?usage: sources.sh TARGET_DIR}
out=$target/sources
rm -rf "$out"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  while IFS= read -r -d '' file; do
    rel=${file#"$root"/}
    mkdir -p "$out/$(dirname "$rel")"
    ln -s "$PWD/$file" "$out/$rel"
  done < <(find "$root" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
done
