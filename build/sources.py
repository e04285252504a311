#!/usr/bin/env python3
"""Mirrors src/main/java and stubs/ (less stubs/backend, a test-side server) into <build dir>/src-main
as symbolic links, less the globs given as the second argument (pom.xml's build.excludes), so that each compile step sees one source root."""
import fnmatch, os, shutil, sys

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.join(sys.argv[1], "src-main")
globs = [g.strip() for g in (sys.argv[2] if len(sys.argv) > 2 else "").split() if g.strip()]

def excluded(rel):
    for g in globs:
        if fnmatch.fnmatch(rel, g) or (g.startswith("**/") and fnmatch.fnmatch(rel, g[3:])):
            return True
    return False

shutil.rmtree(out, ignore_errors=True)
count = 0
for root in ("src/main/java", "stubs"):
    src = os.path.join(top, root)
    for dirpath, dirs, files in os.walk(src):
        if root == "stubs":
            dirs[:] = [d for d in dirs if os.path.join(dirpath, d) != os.path.join(src, "backend")]
        for name in files:
            if not (name.endswith(".kt") or name.endswith(".java")):
                continue
            path = os.path.join(dirpath, name)
            rel = os.path.relpath(path, src)
            if excluded(rel):
                continue
            dest = os.path.join(out, rel)
            if os.path.exists(dest):
                sys.exit(f"sources.py: {rel} stands both in src/main/java and stubs/")
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(path, dest)
            count += 1
print(f"sources.py: {count} source files mirrored into target/src-main")
