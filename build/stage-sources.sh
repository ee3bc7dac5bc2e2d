#!/usr/bin/env bash
# Symlinks the source files listed in build/sources.txt (or the lists in $SOURCES) into
# target/staged-src, so that kotlinc and javac see only what the lists name. A line is a path
# or glob relative to the project root, under
# src/main/java/ or stubs/android/; '#' starts a comment. A line that matches nothing fails the build.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-target}
out=$T/staged-src
rm -rf "$out"; mkdir -p "$out"
shopt -s globstar nullglob
status=0
while IFS= read -r line || [ -n "$line" ]; do
  line="${line%%#*}"; line="$(echo "$line" | xargs)"
  [ -z "$line" ] && continue
  files=( $line )
  if [ ${#files[@]} -eq 0 ]; then echo "sources.txt: no file matches '$line'" >&2; status=1; continue; fi
  for f in "${files[@]}"; do
    case "$f" in
      src/main/java/*) rel="${f#src/main/java/}" ;;
      stubs/android/*) rel="${f#stubs/android/}" ;;
      *) echo "sources.txt: '$f' is under neither src/main/java nor stubs/android" >&2; status=1; continue ;;
    esac
    mkdir -p "$out/$(dirname "$rel")"
    ln -sf "$PWD/$f" "$out/$rel"
  done
done < <(cat ${SOURCES:-build/sources.txt})
exit $status
