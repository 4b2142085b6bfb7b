#!/usr/bin/env bash
# Lays out the sources the build compiles: every .java and .kt file under src/main/java and stubs/,
# less the paths named in pom.xml's app.excludes (relative to their source root), as symbolic links
# under <build>/generated-sources/app. javac and kotlinc both read that folder, so one list keeps a
# file out of both. Called by exec-maven-plugin in generate-sources with:
#   $1 basedir   $2 build dir   $3 the exclude list (paths separated by white space)
set -euo pipefail
export LC_ALL=C
BASEDIR=$1
OUT=$2/generated-sources/app
# Maven reads "$$" in a property as "$", so names such as A$$B.java are compared with "$$" as "$"
EXCLUDES=$(echo "$3" | tr -s ' \t\r\n' '\n' | sed '/^$/d; s/\$\$/$/g' | sort -u)
rm -rf "$OUT"; mkdir -p "$OUT"
for root in "$BASEDIR/src/main/java" "$BASEDIR/stubs"; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') |
    awk -v ex="$EXCLUDES" 'BEGIN { n = split(ex, e, "\n"); for (i = 1; i <= n; i++) skip[e[i]] = 1 }
      { key = $0; gsub(/\$\$/, "$", key); if (!(key in skip)) print }' |
    while read -r rel; do
      mkdir -p "$OUT/$(dirname "$rel")"
      ln -s "$root/$rel" "$OUT/$rel"
    done
done
