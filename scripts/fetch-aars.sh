#!/usr/bin/env bash
# Puts the classes of the AAR-only dependencies where pom.xml's system-scope entries look for them.
set -euo pipefail
cd "$(dirname "$0")/.."
repo="${HOME}/.m2/repository"
fetch() { # group artifact version dir
  local path="$repo/${1//.//}/$2/$3/$2-$3.aar"
  [ -f "$path" ] || mvn -B -q dependency:get -Dartifact="$1:$2:$3:aar" -Dtransitive=false
  mkdir -p "target/aar/$4"
  unzip -o -q "$path" classes.jar -d "target/aar/$4"
}
fetch org.osmdroid osmdroid-android 5.1 osmdroid
fetch androidx.test monitor 1.8.0 monitor
