#!/usr/bin/env python3
"""Writes the data access tools' option catalogue for stubs/pdq-runtime from 612_ibm's PossibleArgs.

PossibleArgs (612_ibm, com.ibm.pdq.tools.internal.optionsProcessing) declares each option of the
tools with its settings; its getOptionsAllowedForTooling(tool, isDefault) lists, per tool, the
options offered in an options file's defaultOptions line or in an artifact's line. PossibleArgs is
not built (its exception factory needs the runtime's capture layers), so this script reads its
declarations the way its constructors do and writes, for each tool the options validator asks
about and each kind, the options it would offer (sorted by name, as its TreeMap does) with their help message keys, into
stubs/pdq-runtime/src/main/resources/com/ibm/pdq/tools/options.properties. The runtime properties
(StaticProfileConstants' PROPERTY_ names) are written as the capture options.
Run from the repository root: python3 tools/pdqoptions.py
"""
import re

SRC = '612_ibm/src/main/java/com/ibm/pdq/tools/internal/optionsProcessing/PossibleArgs.java'
CONSTANTS = '612_ibm/src/main/java/com/ibm/pdq/runtime/internal/StaticProfileConstants.java'
OUT = 'stubs/pdq-runtime/src/main/resources/com/ibm/pdq/tools/options.properties'

# the per-tool order of PossibleArgs' fullest constructor
PER_TOOL = ['GENERATOR', 'CONFIGURE', 'BINDER', 'MERGE', 'VALIDATOR', 'GENERATE_PUREQUERYXML', 'MANAGE_REPOSITORY']
TOOLS = ['GENERATOR', 'CONFIGURE', 'BINDER', 'MERGE', 'GENERATOR_OR_CONFIGURE', 'VALIDATOR',
         'GENERATE_PUREQUERYXML', 'MANAGE_REPOSITORY']
# the tools whose options the tools' options validator (360_ui's OptionValidator) asks for
OFFERED = ['GENERATOR', 'CONFIGURE', 'BINDER', 'GENERATOR_OR_CONFIGURE']
DEPRECATED = {'DEPRECATED_INTERFACE_IMPL', 'DEPRECATED_USERNAME_BINDER', 'DEPRECATED_PASSWORD_GENERATOR'}


def split_top(text, seps):
    parts, depth, cur, quoted = [], 0, '', False
    for ch in text:
        if ch == '"':
            quoted = not quoted
        elif not quoted:
            if ch in '(':
                depth += 1
            elif ch in ')':
                depth -= 1
            elif ch in seps and depth == 0:
                parts.append(cur.strip())
                cur = ''
                if ch == ';':
                    return parts
                continue
        cur += ch
    parts.append(cur.strip())
    return parts


def value(arg):
    arg = arg.strip()
    if not arg.startswith('"'):
        arg = re.sub(r'\s+', '', arg)
    if arg in ('true', 'false'):
        return arg == 'true'
    if arg.startswith('"'):
        return arg[1:-1]
    if arg.startswith('EnumSet.allOf(Tool.class)'):
        return set(TOOLS + ['DATA_VERSION'])
    if arg.startswith('EnumSet.of(Tool.'):
        return set(re.findall(r'Tool\.(\w+)', arg))
    return arg


def settings(args):
    """name, default flag, per-tool artifact and content assist flags, tools and help keys, as the
    constructors hand them on to the fullest one."""
    v = [value(a) for a in args]
    n = len(v)
    if n in (11, 12, 14, 22, 34):
        artifact = dict.fromkeys(PER_TOOL, v[2])
        assist = dict.fromkeys(PER_TOOL, v[4])
        tools = v[{11: 7, 12: 6, 14: 7, 22: 8, 34: 14}[n]]
        if n in (11, 12, 14):
            helps = dict.fromkeys(PER_TOOL, v[{11: 9, 12: 9, 14: 11}[n]])
        else:
            first = {22: 12, 34: 24}[n]
            helps = dict(zip(PER_TOOL, v[first:first + 7]))
    elif n == 63:
        artifact = dict(zip(PER_TOOL, v[2:9]))
        assist = dict(zip([t for t in PER_TOOL if t != 'MERGE'], v[16:22]))
        tools = v[37]
        helps = dict(zip(PER_TOOL, v[53:60]))
    else:
        raise SystemExit('unknown constructor of %d arguments: %s' % (n, v[0]))
    # MERGE offers nothing in content assist; GENERATOR_OR_CONFIGURE is either of its two tools,
    # its help that of CONFIGURE
    assist['MERGE'] = False
    for d in (artifact, assist):
        d['GENERATOR_OR_CONFIGURE'] = d['GENERATOR'] or d['CONFIGURE']
    helps['GENERATOR_OR_CONFIGURE'] = helps['CONFIGURE']
    tools = set(tools) - {'DATA_VERSION'}
    if tools & {'GENERATOR', 'CONFIGURE'}:
        tools.add('GENERATOR_OR_CONFIGURE')
    return '-' + v[0], v[1], artifact, assist, tools, helps


def main():
    src = open(SRC).read()
    body = src[src.index('public enum PossibleArgs {') + len('public enum PossibleArgs {'):]
    body = re.sub(r'/\*.*?\*/', '', body, flags=re.S)
    body = re.sub(r'//[^\n]*', '', body)
    options = []
    for const in split_top(body, ',;'):
        name = const[:const.index('(')].strip()
        if name in DEPRECATED:
            continue
        options.append(settings(split_top(const[const.index('(') + 1:const.rindex(')')], ',')))

    lines = ['# The options the data access tools offer in options files, per tool, written by tools/pdqoptions.py',
             '# from 612_ibm\'s PossibleArgs (TOOL.default / TOOL.artifact: the option names; help.TOOL.NAME: the',
             '# key of its help message); capture: the runtime properties of StaticProfileConstants.']
    for tool in OFFERED:
        for kind in ('default', 'artifact'):
            names = sorted(o[0] for o in options
                           if tool in o[4] and o[3][tool] and (o[1] if kind == 'default' else o[2][tool]))
            lines.append('%s.%s=%s' % (tool, kind, ','.join(names)))
    for tool in OFFERED:
        for o in sorted(options):
            if tool in o[4] and o[3][tool] and (o[1] or o[2][tool]):
                lines.append('help.%s.%s=%s' % (tool, o[0], o[5][tool]))
    props = re.findall(r'public static final String PROPERTY_\w+\s*=\s*"(\w+)"', open(CONSTANTS).read())
    lines.append('capture=' + ','.join(props))
    with open(OUT, 'w') as out:
        out.write('\n'.join(lines) + '\n')


if __name__ == '__main__':
    main()
