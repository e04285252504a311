// Maven puts no AAR on a class path: unpack each AAR under target/aar/, point the artifact at
// its classes.jar and let it join the class paths. target/aar/aars.txt lists the unpacked AARs
// (for build/resources.py, which compiles their res/ with the app's).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = new File(project.build.directory, 'aar')
base.mkdirs()
def lines = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(base, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.version) {
        dir.deleteDir()
        dir.mkdirs()
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> zip.getInputStream(e).withStream { os << it } }
        }
        zip.close()
        def jar = new File(dir, 'classes.jar')
        if (!jar.exists()) {
            new java.util.jar.JarOutputStream(new FileOutputStream(jar)).close()
        }
        stamp.text = a.version
    }
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.language = 'java'
    a.artifactHandler = handler
    a.file = new File(dir, 'classes.jar')
    lines << "${a.scope}\t${a.groupId}:${a.artifactId}\t${dir}"
}
new File(base, 'aars.txt').text = lines.join('\n') + '\n'
