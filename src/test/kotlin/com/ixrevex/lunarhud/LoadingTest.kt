/*
 * Starts the launcher as a separate java process on the test classpath, with game.dir set to
 * target/loading, where a config holding an unknown key and a user-positioned FPS element is
 * written first. One frame command is piped in and standard input is closed, so the launcher runs
 * it and stops at end of input. The test then checks the start-up log lines, the FPS text placed
 * from the config, and that the file saved at exit holds the keystrokes element and no longer
 * holds the unknown key.
 */
package com.ixrevex.lunarhud

import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** The README's start: the launcher in its own JVM, fed standard input to its end. */
class LoadingTest {
    @Test
    fun startsFromFabricModJsonUsesTheConfigAndSavesItAtExit() {
        val dir = Path.of("target", "loading")
        val config = dir.resolve("config/lunarhud.json")
        Files.createDirectories(config.parent)
        Files.writeString(config, """{"junk": 1, "elements": {"fps": {"id": "fps", "x": 0.25, "userPositioned": true}}}""")

        val java = Path.of(System.getProperty("java.home"), "bin", "java").toString()
        val process = ProcessBuilder(java, "-Dgame.dir=$dir", "-cp", System.getProperty("java.class.path"), "launcher.Launcher")
            .redirectErrorStream(true).start()
        // Closing the stream through use ends the launcher's input, which is what lets its read
        // loop stop and the process exit.
        process.outputStream.use { it.write("frame 60\n".toByteArray()) }
        val output = process.inputStream.bufferedReader().readText()
        // waitFor with a timeout gives false if the process is still running after 60 seconds.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS))
        assertEquals(0, process.exitValue())

        assertTrue("initializing common side" in output, output)
        assertTrue("Client init complete. 10 HUD elements registered." in output, output)
        assertTrue("Loaded config from" in output, output)
        // x = 0.25 of 960 centres the 70 px FPS box at 240: "FPS: 60" (42 px) starts at 219.
        assertTrue(output.lines().any { it.startsWith("text 219 ") && it.endsWith("\"FPS: 60\"") }, output)
        val saved = Files.readString(config)
        assertTrue("\"keystrokes\"" in saved)
        assertFalse("junk" in saved)
    }
}
