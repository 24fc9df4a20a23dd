#!/bin/sh
# Starts the example host (a stand-in for the host program) from stubs/bin, so that ../docs holds
# the help files, with ProgramFiles pointing at the stand-in programs.
cd "$(dirname "$0")" && mkdir -p bin
ProgramFiles="$PWD/ProgramFiles" exec mvn -q -f ../pom.xml compile exec:exec
