# Stand-in for the vendor's back end: derives data/_paths.json (every API path = cloud repository
# method, its answer model and the form fields its use case always sends) from the use cases.
# Run from the repo root: python3 stubs/server/paths.py
import json, os, re

ROOT = 'src/main/java/com/pelvatix/core/domain/interactor/usecase'

def block(src, i):  # body of the block whose '{' is at i
    depth = 0
    for j in range(i, len(src)):
        depth += {'{': 1, '}': -1}.get(src[j], 0)
        if depth == 0:
            return src[i + 1:j]
    return ''

def unconditional(body):  # drop if/else/for/while/try-catch blocks
    while True:
        m = re.search(r'\b(if|else|for|while|catch)\b[^{;]*\{', body)
        if not m:
            return body
        inner = block(body, m.end() - 1)
        body = body[:m.start()] + body[m.end() + len(inner) + 1:]

paths = {}
for dp, _, files in os.walk(ROOT):
    for f in sorted(files):
        src = open(os.path.join(dp, f)).read()
        src = re.sub(r'/\*.*?\*/', '', re.sub(r'//[^\n]*', '', src), flags=re.S)
        calls = set(re.findall(r'getCloudRepository\(\)\s*\.\s*(\w+)\s*\(', src))
        imports = dict((n.split('.')[-1], n) for n in re.findall(r'import\s+(com\.pelvatix\.data\.model\.[\w.]+);', src))
        model = re.search(r'extends\s+DingduoduoUseCase\s*<\s*(\w+)', src)
        always = set()
        for m in re.finditer(r'\b(?:Builder|Params)\s*\([^)]*\)\s*\{|Params\s+build\s*\(\s*\)[^{]*\{', src):
            always |= set(re.findall(r'\b\w+\.put\(\s*"(\w+)"', unconditional(block(src, m.end() - 1))))
        for c in calls:
            name = model.group(1) if model and 'Observable.zip' not in src else None
            if not name or c in paths and paths[c]['model']:
                paths.setdefault(c, {'model': None, 'always': sorted(always)})
                continue
            paths[c] = {'model': imports.get(name, name).replace('com.pelvatix.data.model.', ''), 'always': sorted(always)}
rows = ['"%s":%s' % (k, json.dumps(v, separators=(',', ':'))) for k, v in sorted(paths.items())]
open('stubs/server/data/_paths.json', 'w').write('{\n' + ',\n'.join(rows) + '\n}\n')
print(len(paths), 'paths;', [p for p, v in paths.items() if not v['model']], 'without a model')
