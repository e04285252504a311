package com.zenvinia.mytaxidriver

import java.io.File
import java.lang.management.ManagementFactory
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.Description
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.Runner
import org.junit.runner.manipulation.Filter
import org.junit.runner.manipulation.Filterable
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner

/**
 * Runs each test method in a JVM of its own, under Robolectric there, as each start of the app on a
 * phone is a process of its own: the app and its libraries (Kotpref, the legacy API objects, Compose's
 * main-thread dispatcher) keep their state in statics, which one JVM would carry from test to test.
 */
class ProcessPerTest(private val klass: Class<*>) : Runner(), Filterable {

    private var methods = klass.methods.filter { it.isAnnotationPresent(Test::class.java) }.map { it.name }.sorted()

    override fun getDescription(): Description = Description.createSuiteDescription(klass).apply {
        methods.forEach { addChild(Description.createTestDescription(klass, it)) }
    }

    override fun filter(filter: Filter) {
        methods = methods.filter { filter.shouldRun(Description.createTestDescription(klass, it)) }
    }

    override fun run(notifier: RunNotifier) {
        if (System.getProperty(CHILD) != null) {
            RobolectricTestRunner(klass).apply { filter(Filter.matchMethodDescription(Description.createTestDescription(klass, methods.single()))) }.run(notifier)
            return
        }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val jvmArgs = ManagementFactory.getRuntimeMXBean().inputArguments.filter { !it.startsWith("-agentlib") }
        for (method in methods) {
            val test = Description.createTestDescription(klass, method)
            notifier.fireTestStarted(test)
            val process = ProcessBuilder(
                listOf(java) + jvmArgs + listOf("-D$CHILD=$method", "-cp", System.getProperty("java.class.path"), Main::class.java.name, klass.name, method)
            ).redirectErrorStream(true).start()
            process.inputStream.bufferedReader().forEachLine { println(it) }
            if (process.waitFor() != 0) notifier.fireTestFailure(Failure(test, AssertionError("$method failed in its own JVM: see its output above")))
            notifier.fireTestFinished(test)
        }
    }

    /** The child JVM: runs one method of the class and exits with 0 when it passed. */
    object Main {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore().run(Request.method(Class.forName(args[0]), args[1]))
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    private companion object {
        const val CHILD = "processPerTest.method"
    }
}
