#!/bin/sh
# Starts the example host (a stand-in for the host program) with ProgramFiles pointing at the
# stand-in programs. The build runs it from stubs/bin, so that ../docs holds the help files.
cd "$(dirname "$0")/.." && ProgramFiles="$PWD/stubs/ProgramFiles" exec mvn -q compile exec:exec
