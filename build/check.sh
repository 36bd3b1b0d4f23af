#!/usr/bin/env bash
# Compiles the given Java files (or, with none, every file under src/main/java) against the build's class
# path, to see what still fails: bash build/check.sh [-b BUILD_DIR] [files...]. Run a Maven build once first.
set -u
ROOT=$(cd "$(dirname "$0")/.." && pwd)
B=$ROOT/target
[ "${1:-}" = -b ] && { B=$2; shift 2; }
out=$(mktemp -d)
files=("$@")
[ ${#files[@]} -gt 0 ] || mapfile -t files < <(find "$ROOT/src/main/java" "$ROOT/stubs/libs" -name '*.java')
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$out" \
  -cp "$B/classes:$(cat "$B/classpath.txt")" \
  "${files[@]}" $(find "$B/generated-sources/r" -name R.java)
rc=$?
rm -rf "$out"
exit $rc
