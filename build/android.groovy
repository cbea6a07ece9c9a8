// Android build step, run by gmavenplus at generate-sources.
// 1. resolves the Android libraries of android-deps.txt (AARs and jars, highest version wins, Gradle module
//    constraints honoured), unpacks the AARs and puts their classes on the project's class path;
// 2. makes the libraries' res/ readable for Debian's aapt (v1), runs aapt on the app's and the libraries' res/
//    and writes the R classes of the app and of every library from aapt's R.txt;
// 3. tells Robolectric where the manifest, the resource APK and the assets are.
import groovy.json.JsonSlurper
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.model.Resource
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyCollectionContext
import org.eclipse.aether.collection.DependencyCollectionException
import org.eclipse.aether.collection.DependencyGraphTransformationContext
import org.eclipse.aether.collection.DependencyGraphTransformer
import org.eclipse.aether.collection.DependencySelector
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.util.graph.transformer.ChainedDependencyGraphTransformer
import org.eclipse.aether.util.graph.transformer.ConflictResolver
import org.eclipse.aether.util.graph.transformer.JavaDependencyContextRefiner
import org.eclipse.aether.util.graph.transformer.JavaScopeDeriver
import org.eclipse.aether.util.graph.transformer.JavaScopeSelector
import org.eclipse.aether.util.graph.transformer.SimpleOptionalitySelector
import org.eclipse.aether.util.graph.visitor.PreorderNodeListGenerator
import org.eclipse.aether.util.version.GenericVersionScheme

final int FIX_VERSION = 5
def base = project.basedir
def target = new File(project.build.directory)
def prop = { String k, String d -> project.properties.getProperty(k) ?: System.getProperty(k) ?: d }
def aaptExe = prop('aapt.exe', 'aapt')
def frameworkRes = new File(prop('android.framework.res', '/usr/share/android-framework-res/framework-res.apk'))
def frameworkApi = prop('android.framework.api', '29') as int
def manifest = new File(base, prop('android.manifest', 'src/main/AndroidManifest.xml'))
def appRes = new File(base, prop('android.res', 'src/main/res'))
def assets = new File(base, 'src/main/assets')
def aarDir = new File(target, 'aar'); aarDir.mkdirs()
def aaptOut = new File(target, 'aapt'); aaptOut.mkdirs()
def rDir = new File(target, 'generated-sources/r')

// ---------- step 1: resolve ----------
class Highest extends ConflictResolver.VersionSelector {
    void selectVersion(ConflictResolver.ConflictContext ctx) {
        ConflictResolver.ConflictItem best = null
        for (def item : ctx.items) {
            if (best == null || item.node.version.compareTo(best.node.version) > 0) best = item
        }
        ctx.winner = best
    }
}

// aar and jar of one module are one conflict: every node is seen as a jar while versions are chosen
class SameExtension implements DependencyGraphTransformer {
    DependencyNode transformGraph(DependencyNode root, DependencyGraphTransformationContext ctx) {
        def seen = Collections.newSetFromMap(new IdentityHashMap())
        def todo = [root]
        while (todo) {
            DependencyNode n = todo.pop()
            if (!seen.add(n)) continue
            def a = n.artifact
            if (a != null && a.extension != 'jar') n.artifact = new DefaultArtifact(a.groupId, a.artifactId, a.classifier, 'jar', a.version)
            todo.addAll(n.children)
        }
        root
    }
}

class RetryWith extends RuntimeException { Map pins; RetryWith(Map pins) { this.pins = pins } }

// The usual Maven selection (no test/provided scope past the first level, no optional, exclusions) plus global excludes.
class Selector implements DependencySelector {
    List<String> excludes; int depth; Set<String> local
    Selector(List<String> excludes, int depth, Set<String> local) { this.excludes = excludes; this.depth = depth; this.local = local }
    boolean selectDependency(Dependency d) {
        def a = d.artifact
        if (excludes.any { it == "${a.groupId}:${a.artifactId}" || it == "${a.groupId}:*" }) return false
        if (local.contains("${a.groupId}:${a.artifactId}".toString())) return false
        if (depth >= 2 && (d.optional || d.scope in ['test', 'provided', 'system'])) return false
        return true
    }
    DependencySelector deriveChildSelector(DependencyCollectionContext ctx) {
        def ex = new HashSet<String>(local)
        ctx.dependency?.exclusions?.each { Exclusion e -> ex << "${e.groupId}:${e.artifactId}".toString() }
        new Selector(excludes, depth + 1, ex)
    }
    boolean equals(Object o) { o instanceof Selector && o.depth == depth && o.local == local }
    int hashCode() { depth * 31 + local.hashCode() }
}

RepositorySystem system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories
def deps = [], excludes = [], forced = [:]
new File(base, 'android-deps.txt').eachLine { line ->
    line = line.replaceAll(/#.*/, '').trim()
    if (!line) return
    if (line.startsWith('exclude ')) excludes << line.substring(8).trim()
    else if (line.startsWith('force ')) { def c = line.substring(6).trim().split(':'); forced["${c[0]}:${c[1]}".toString()] = c[2] }
    else deps << line
}
project.dependencyManagement?.dependencies?.each { forced["${it.groupId}:${it.artifactId}".toString()] = it.version }

def rsession = new DefaultRepositorySystemSession(session.repositorySession)
rsession.dependencyGraphTransformer = new ChainedDependencyGraphTransformer(new SameExtension(),
        new ConflictResolver(new Highest(), new JavaScopeSelector(), new SimpleOptionalitySelector(), new JavaScopeDeriver()),
        new JavaDependencyContextRefiner())
rsession.dependencySelector = new Selector(excludes, 0, [] as Set)
def scheme = new GenericVersionScheme()

def resolveFile = { String g, String a, String v, String ext ->
    try {
        system.resolveArtifact(rsession, new ArtifactRequest(new DefaultArtifact(g, a, '', ext, v), repos, null)).artifact.file
    } catch (Exception ignored) { null }
}

def collect = { Map managedVersions ->
    def req = new CollectRequest()
    deps.each { req.addDependency(new Dependency(new DefaultArtifact(it), 'compile')) }
    managedVersions.each { ga, v ->
        def (g, a) = ga.split(':')
        ['jar', 'aar'].each { ext -> req.addManagedDependency(new Dependency(new DefaultArtifact(g, a, '', ext, v), null)) }
    }
    req.repositories = repos
    def root
    try {
        root = system.collectDependencies(rsession, req).root
    } catch (DependencyCollectionException e) {
        // an old exact range that the registry no longer serves: pin that module to the version the graph has
        def pins = [:]
        def partial = new PreorderNodeListGenerator()
        e.result.root?.accept(partial)
        e.result.exceptions.each { ex ->
            def m = (ex.message =~ /No versions available for ([^:\s]+):([^:\s]+):/)
            if (!m.find()) throw e
            def ga = "${m.group(1)}:${m.group(2)}".toString()
            def seen = partial.nodes.findAll { "${it.artifact?.groupId}:${it.artifact?.artifactId}" == ga }*.artifact*.version
            if (!seen || managedVersions.containsKey(ga)) throw e
            pins[ga] = seen.max { scheme.parseVersion(it) }
        }
        throw new RetryWith(pins)
    }
    def gen = new PreorderNodeListGenerator()
    root.accept(gen)
    gen.nodes.findAll { it.artifact != null }
}

// Gradle module metadata: dependency constraints keep sibling artifacts aligned (raise only).
def constraintsCache = [:]
def constraintsOf = { String g, String a, String v ->
    def key = "$g:$a:$v".toString()
    if (constraintsCache.containsKey(key)) return constraintsCache[key]
    def out = [:]
    def pom = resolveFile(g, a, v, 'pom')
    if (pom && pom.text.contains('published-with-gradle-metadata')) {
        def module = resolveFile(g, a, v, 'module')
        if (module) {
            def json = new JsonSlurper().parse(module)
            json.variants?.each { variant ->
                variant.dependencyConstraints?.each { c ->
                    def cv = c.version?.strictly ?: c.version?.requires
                    if (cv && !cv.contains('[') && !cv.contains('+')) out["${c.group}:${c.module}".toString()] = cv
                }
            }
        }
    }
    constraintsCache[key] = out
    out
}

def managed = new LinkedHashMap(forced)
List<DependencyNode> nodes
for (int pass = 0; ; pass++) {
    try { nodes = collect(managed) } catch (RetryWith r) { managed.putAll(r.pins); continue }
    def current = [:]
    nodes.each { def k = "${it.artifact.groupId}:${it.artifact.artifactId}".toString(); if (!current[k] || scheme.parseVersion(it.artifact.version).compareTo(scheme.parseVersion(current[k])) > 0) current[k] = it.artifact.version }
    boolean changed = false
    nodes.each { n ->
        constraintsOf(n.artifact.groupId, n.artifact.artifactId, n.artifact.version).each { String cga, cv ->
            [cga, cga + '-android'].each { ga ->   // a multiplatform module's Android variant follows its root
                if (!current.containsKey(ga) || forced.containsKey(ga)) return
                def have = managed[ga] ?: current[ga]
                if (scheme.parseVersion(cv).compareTo(scheme.parseVersion(have)) > 0) { managed[ga] = cv; changed = true }
            }
        }
    }
    if (!changed || pass > 8) break
}

// resolve the files: the declared extension, then the other one
def libraries = []   // [g, a, v, file, ext]
def missing = []
nodes.unique { "${it.artifact.groupId}:${it.artifact.artifactId}" }.each { n ->
    def art = n.artifact
    def exts = ['aar', 'jar']
    def f = null, ext = null
    for (e in exts) { f = resolveFile(art.groupId, art.artifactId, art.version, e); if (f) { ext = e; break } }
    if (f) { libraries << [art.groupId, art.artifactId, art.version, f, ext]; return }
    def pom = resolveFile(art.groupId, art.artifactId, art.version, 'pom')
    if (pom && new XmlSlurper().parse(pom).packaging.text() == 'pom') return
    missing << "${art.groupId}:${art.artifactId}:${art.version}"
}
if (missing) throw new IllegalStateException("Android dependencies not served: ${missing.join(', ')}")

// unpack the AARs, ours and those Maven itself resolved (androidx.test:monitor for Robolectric)
def aars = []   // [g, a, v, dir]
def mavenAars = project.artifacts.findAll { it.file?.name?.endsWith('.aar') }
(libraries.findAll { it[4] == 'aar' } + mavenAars.collect { [it.groupId, it.artifactId, it.version, it.file, 'aar'] }).each { g, a, v, f, ext ->
    def dir = new File(aarDir, "$g-$a-$v")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(f).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def n = e.name
                if (n == 'classes.jar' || n == 'R.txt' || n == 'AndroidManifest.xml' || n.startsWith('res/') || n.startsWith('assets/')
                        || (n.startsWith('libs/') && n.endsWith('.jar'))) {
                    def out = new File(dir, n); out.parentFile.mkdirs()
                    out.withOutputStream { os -> os << zip.getInputStream(e) }
                }
            }
        }
        stamp.text = 'ok'
    }
    aars << [g, a, v, dir]
}

// the class path: project artifacts (highest version per g:a) plus the libraries' jars
def handler = new DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def byKey = new LinkedHashMap<String, Object>()
project.artifacts.each {
    def art = it
    if (it in mavenAars) {   // an aar is no class path entry for Maven: its classes.jar as a jar is
        art = new MavenArtifact(it.groupId, it.artifactId, it.version, it.scope, 'jar', it.classifier, handler)
        art.file = new File(aarDir, "${it.groupId}-${it.artifactId}-${it.version}/classes.jar")
    }
    byKey["${it.groupId}:${it.artifactId}:${it.classifier ?: ''}".toString()] = art
}
def addJar = { String g, String a, String v, String classifier, File file ->
    def key = "$g:$a:${classifier ?: ''}".toString()
    def old = byKey[key]
    def scope = old?.scope == 'provided' ? 'provided' : 'compile'   // an app library is no test-only jar
    if (old && scheme.parseVersion(old.version).compareTo(scheme.parseVersion(v)) >= 0) {
        if (old.scope == scope) return
        (v, file) = [old.version, old.file]
    }
    def art = new MavenArtifact(g, a, v, scope, 'jar', classifier, handler)
    art.file = file
    byKey[key] = art
}
libraries.each { g, a, v, f, ext ->
    if (ext == 'jar') { addJar(g, a, v, null, f); return }
    def dir = new File(aarDir, "$g-$a-$v")
    def classes = new File(dir, 'classes.jar')
    if (classes.exists()) addJar(g, a, v, null, classes)
    new File(dir, 'libs').listFiles()?.sort()?.each { jar -> addJar(g, a, v, 'lib-' + jar.name.replace('.jar', ''), jar) }
}
project.setResolvedArtifacts(new LinkedHashSet(byKey.values()))
new File(target, 'android-classpath.txt').text = byKey.values().collect { "${it}  ${it.file}" }.join('\n') + '\n'

// ---------- step 2: resources ----------
// framework attributes that aapt v1 knows (API 29)
def fwAttrsFile = new File(aaptOut, 'framework-attrs.txt')
if (!fwAttrsFile.exists()) {
    def p = [aaptExe, 'dump', '--values', 'resources', frameworkRes.path].execute()
    def names = new TreeSet<String>()
    p.inputStream.eachLine { l ->
        def m = l =~ /spec resource 0x[0-9a-f]+ android:attr\/(\S+):/
        if (m.find()) names << m.group(1)
    }
    if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed:\n${p.errorStream.text}")
    fwAttrsFile.text = names.join('\n') + '\n'
}
def fwAttrs = fwAttrsFile.readLines() as Set

def tooNew = { File d -> def m = d.name =~ /-v(\d+)(-|$)/; m.find() && (m.group(1) as int) > frameworkApi }
// the old support library (for material-calendarview) repeats androidx's resources in older formats: its res/ stays
// out of aapt, and its R classes take the androidx values of the same names
def resDirs = aars.findAll { !(it[0] in ['com.android.support', 'android.arch.core', 'android.arch.lifecycle']) }
        .collect { new File(it[3], 'res') }.findAll { it.isDirectory() }

// macros of all libraries (material >= 1.11)
def macros = [:]
resDirs.each { res ->
    res.eachDirMatch(~/values.*/) { d ->
        d.eachFileMatch(~/.*\.xml/) { f ->
            (f.text =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, name, value -> macros[name] = value.trim() }
        }
    }
}
def inlineMacros = { String s ->
    for (int i = 0; i < 5 && s.contains('@macro/'); i++) s = s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
    s
}
def dropUnknownAndroidAttrs = { String s ->
    s = s.replaceAll(/\s+android:([A-Za-z0-9_]+)="[^"]*"/) { all, n -> fwAttrs.contains(n) ? all : '' }
    s = s.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"\s*>.*?<\/item>/) { all, n -> fwAttrs.contains(n) ? all : '' }
    s = s.replaceAll(/<item\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n -> fwAttrs.contains(n) ? all : '' }
    s
}
def fixValues = { String s ->
    s = s.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
    s = s.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    s = s.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
    s = s.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)\s*<\/dimen>/, '<item type="dimen" format="float" name="$1">$2</item>')
    // android attrs in a styleable: no format, no children, no repeats, none unknown to the framework
    s = s.replaceAll(/(?s)<declare-styleable\s+name="[^"]+"\s*>.*?<\/declare-styleable>/) { String block ->
        def seen = new HashSet<String>()
        block = block.replaceAll(/(?s)<attr\s+[^>]*?name="android:([A-Za-z0-9_]+)"[^>]*?(\/>|>.*?<\/attr>)/) { all, n, rest ->
            (!fwAttrs.contains(n) || !seen.add("android:" + n)) ? '' : "<attr name=\"android:$n\"/>"
        }
        block.replaceAll(/(?s)<attr\s+[^>]*?name="([A-Za-z0-9_]+)"([^>]*?)(\/>|>(.*?)<\/attr>)/) { List m ->
            seen.add(m[1]) ? m[0] : ''
        }
    }
    dropUnknownAndroidAttrs(s)
}
def fixOther = { String s -> dropUnknownAndroidAttrs(s.replaceAll(/@id\//, '@+id/')) }
resDirs.each { res ->
    def stamp = new File(res.parentFile, '.res-fixed')
    if (stamp.exists() && stamp.text == "$FIX_VERSION") return
    res.listFiles().each { d ->
        if (!d.isDirectory()) return
        if (tooNew(d)) { d.deleteDir(); return }
        d.eachFileMatch(~/.*\.xml/) { f ->
            def s = inlineMacros(f.getText('UTF-8'))
            s = d.name.startsWith('values') ? fixValues(s) : fixOther(s)
            f.setText(s, 'UTF-8')
        }
    }
    stamp.text = "$FIX_VERSION"
}

// aapt: the app's res first (first -S wins), then the libraries in graph order
rDir.deleteDir(); rDir.mkdirs()
def apk = new File(target, 'resources.ap_')
def cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes.path, '-J', new File(target, 'aapt/java').path,
           '-F', apk.path, '--output-text-symbols', aaptOut.path]
new File(target, 'aapt/java').mkdirs()
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
// the assets: the libraries' (ThreeTen's time-zone data ...), then the app's own over them
def mergedAssets = new File(target, 'merged-assets'); mergedAssets.deleteDir()
(aars.collect { new File(it[3], 'assets') } + [assets]).findAll { it.isDirectory() }.each { from ->
    from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def out = new File(mergedAssets, from.toPath().relativize(f.toPath()).toString()); out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}
if (mergedAssets.isDirectory()) cmd += ['-A', mergedAssets.path]
new File(aaptOut, 'command.txt').text = cmd.join(' ') + '\n'
def proc = cmd.execute()
def err = new StringBuilder()
proc.consumeProcessOutput(new StringBuilder(), err)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$err")

// R classes from R.txt
def parseR = { File f ->
    def ints = new LinkedHashMap<String, Map<String, String>>()   // type -> name -> value (styleable indices apart)
    def arrays = new LinkedHashMap<String, List<String>>()         // styleable name -> values
    def entries = new LinkedHashMap<String, Map<String, Integer>>() // styleable name -> attr -> index
    String current = null
    f.eachLine { l ->
        def m = l =~ /^int\[\] styleable (\S+) \{(.*)\}/
        if (m.find()) { current = m.group(1); arrays[current] = m.group(2).split(',')*.trim().findAll { it }; entries[current] = [:]; return }
        m = l =~ /^int (\S+) (\S+) (\S+)/
        if (!m.find()) return
        if (m.group(1) == 'styleable' && current && m.group(2).startsWith(current + '_')) {
            entries[current][m.group(2).substring(current.length() + 1)] = m.group(3) as int
        } else ints.computeIfAbsent(m.group(1)) { new LinkedHashMap() }[m.group(2)] = m.group(3)
    }
    [ints, arrays, entries]
}
def (appInts, appArrays, appEntries) = parseR(new File(aaptOut, 'R.txt'))
def appManifest = new XmlSlurper().parse(manifest)
def appPackage = appManifest.@package.text()

// framework attrs dropped by aapt come back into the styleables, with their real ids from android.R$attr
def androidAll = project.artifacts.find { it.artifactId == 'android-all' }?.file
def androidAttrIds = [:]
if (androidAll) {
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    loader.loadClass('android.R$attr').fields.each { androidAttrIds[it.name] = it.getInt(null) }
}
// styleable name -> ordered attr list ([attrName, idValue])
def styleables = new LinkedHashMap<String, List<List<String>>>()
appArrays.each { name, values ->
    def attrs = values.collect { [null, it] }
    appEntries[name].each { attr, i -> if (i < attrs.size()) attrs[i][0] = attr }
    styleables[name] = attrs
}
def libRs = aars.findAll { new File(it[3], 'R.txt').exists() && new File(it[3], 'AndroidManifest.xml').exists() }.collect { g, a, v, dir ->
    def pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
    def (ints, arrays, entries) = parseR(new File(dir, 'R.txt'))
    [pkg, ints, arrays, entries]
}
libRs.each { pkg, ints, arrays, entries ->
    entries.each { name, attrMap ->
        def list = styleables[name]
        if (list == null) return
        attrMap.keySet().findAll { it.startsWith('android_') }.each { attr ->
            def fw = attr.substring('android_'.length())
            if (list.any { it[0] == attr } || !androidAttrIds.containsKey(fw)) return
            list << [attr, String.format('0x%08x', androidAttrIds[fw])]
        }
    }
}
styleables.each { name, list -> list.sort { Long.decode(it[1]) } }

def placeholders = []
def writeR = { String pkg, Map<String, Map<String, String>> ints, Map<String, Map<String, Integer>> entries, boolean all ->
    def sb = new StringBuilder("/* Generated by build/android.groovy from aapt's R.txt. */\npackage $pkg;\n\npublic final class R {\n")
    def types = (all ? appInts.keySet() : ints.keySet()) + ((all ? styleables : entries) ? ['styleable'] : [])
    types.unique().each { type ->
        sb << "  public static final class $type {\n"
        if (type == 'styleable') {
            (all ? styleables.keySet() : entries.keySet()).each { name ->
                def list = styleables[name]
                if (list == null) {
                    placeholders << "$pkg styleable $name"
                    sb << "    public static final int[] $name = {};\n"
                    entries[name].keySet().each { sb << "    public static final int ${name}_$it = 0;\n" }
                    return
                }
                sb << "    public static final int[] $name = { ${list.collect { it[1] }.join(', ')} };\n"
                def wanted = all ? null : entries[name].keySet()
                list.eachWithIndex { e, i -> if (e[0] && (wanted == null || wanted.contains(e[0]))) sb << "    public static final int ${name}_${e[0]} = $i;\n" }
                wanted?.findAll { w -> !list.any { it[0] == w } }?.each {
                    placeholders << "$pkg styleable ${name}_$it"
                    sb << "    public static final int ${name}_$it = 0;\n"
                }
            }
        } else {
            (all ? appInts[type].keySet() : ints[type].keySet()).each { n ->
                def v = appInts[type]?.get(n)
                if (v == null) { placeholders << "$pkg $type $n"; v = '0' }
                sb << "    public static final int $n = $v;\n"
            }
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def out = new File(rDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}
def written = new HashSet<String>()
([appPackage] + prop('android.extraPackages', 'com.garrebex.core').split(',')*.trim()).each { pkg ->
    if (written.add(pkg)) writeR(pkg, appInts, [:], true)
}
libRs.each { pkg, ints, arrays, entries -> if (written.add(pkg)) writeR(pkg, ints, entries, false) }
new File(aaptOut, 'placeholders.txt').text = placeholders.join('\n') + '\n'
project.addCompileSourceRoot(rDir.path)
// stand-ins: for libraries that are not served (stubs/java, built with the app), for the host and the servers (tests)
['stubs/java'].each { if (new File(base, it).isDirectory()) project.addCompileSourceRoot(new File(base, it).path) }
['stubs/host/java', 'stubs/server/java'].each { if (new File(base, it).isDirectory()) project.addTestCompileSourceRoot(new File(base, it).path) }

// ---------- step 3: Robolectric's view of the app ----------
def testConfig = new File(target, 'generated-test-resources/android')
def props = new File(testConfig, 'com/android/tools/test_config.properties')
props.parentFile.mkdirs()
def lines = ["android_merged_manifest=${manifest.absolutePath}", "android_resource_apk=${apk.absolutePath}",
             "android_custom_package=$appPackage"]
if (mergedAssets.isDirectory()) lines << "android_merged_assets=${mergedAssets.absolutePath}"
props.text = lines.join('\n') + '\n'
def resource = new Resource(); resource.directory = testConfig.path
project.addTestResource(resource)
log.info("android: ${libraries.size()} libraries (${aars.size()} AARs), R for ${written.size()} packages, ${placeholders.size()} placeholders")
