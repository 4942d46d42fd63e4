"""Writes R.java for the app (as aapt made it) and for each library package, from the app's R.txt:
a library's R holds the symbols of its own R.txt with the ids the app's link gave them."""
import os, re, shutil, sys

symbols_dir, out, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
for root, _, files in os.walk(symbols_dir):
    for f in files:
        if f == 'R.java':
            rel = os.path.relpath(root, symbols_dir)
            os.makedirs(os.path.join(out, rel), exist_ok=True)
            shutil.copy(os.path.join(root, f), os.path.join(out, rel, f))

app = {}
for line in open(os.path.join(symbols_dir, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    app[(typ, name)] = (kind, value)

def value_of(typ, name):
    if (typ, name) in app:
        return app[(typ, name)]
    # android:lStar (API 31) is dropped from androidx.core's res for aapt's API 29 framework; its code still
    # reads the index, which then points at the styleable's own lStar.
    if typ == 'styleable' and name.endswith('_android_lStar'):
        return app.get((typ, name.replace('_android_lStar', '_lStar')))
    return None

done = set()
unlinked = 0
for lib in libs:
    rtxt = os.path.join(lib, 'R.txt')
    manifest = os.path.join(lib, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or not os.path.isfile(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    if package in done or package == 'com.melvobex.mudit.dslate':
        continue
    done.add(package)
    classes = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        typ, name = parts[1], parts[2]
        found = value_of(typ, name)
        if found is None:
            unlinked += 1  # a symbol of an older version of another library in the set, which its code doesn't reach
            continue
        kind, value = found
        classes.setdefault(typ, []).append(f'    public static {kind} {name} = {value};' if kind == 'int'
                                           else f'    public static int[] {name} = {value};')
    body = [f'package {package};', '', 'public final class R {']
    for typ, fields in sorted(classes.items()):
        body.append(f'  public static final class {typ} {{')
        body += ['  ' + f for f in fields]
        body.append('  }')
    body.append('}')
    path = os.path.join(out, *package.split('.'))
    os.makedirs(path, exist_ok=True)
    open(os.path.join(path, 'R.java'), 'w').write('\n'.join(body) + '\n')
print(f'gen_r: R for the app and {len(done)} library packages ({unlinked} library symbols not in the link)')
