# Encodes the plain JSON data here into app assets: gzip, then AES-128-ECB/PKCS5; puzzles go into puzzle.zip.
set -euo pipefail
src=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$1"
out=$(cd "$1" && pwd)
enc() { gzip -9nc "$1" | openssl enc -aes-128-ecb -K 41535345545f4b45595f313642595445 -out "$2"; }
for f in catalog group quest; do enc "$src/$f.json" "$out/$f.json"; done
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
args=()
for f in "$src"/puzzle/*.json; do
  enc "$f" "$tmp/${f##*/}"
  args+=(-C "$tmp" "${f##*/}")
done
rm -f "$out/puzzle.zip"
"${JAVA_HOME:+$JAVA_HOME/bin/}jar" --create --no-manifest --date=2000-01-01T00:00:02Z --file "$out/puzzle.zip" "${args[@]}"
