package com.ixrevex.lunarhud

import launcher.Launcher
import net.fabricmc.loader.api.FabricLoader
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.nio.file.Files

/** The mod started once per test JVM by the launcher in stubs/, from no config file. */
object Game {
    val configFile = FabricLoader.getInstance().configDir.resolve("lunarhud.json")
    private val output = ByteArrayOutputStream()
    private val launcher: Launcher by lazy {
        Files.deleteIfExists(configFile)
        Launcher(PrintStream(output, true, Charsets.UTF_8)).also { it.start() }
    }

    /** Runs the command lines and returns what the launcher printed. */
    fun send(vararg lines: String): List<String> {
        output.reset()
        lines.forEach(launcher::run)
        return output.toString(Charsets.UTF_8).lines().filter { it.isNotEmpty() }
    }

    fun click(x: Int, y: Int, button: String = "left") = send("mouse $button down $x $y", "mouse $button up $x $y")

    /** A key pressed for one client tick, then released for one. */
    fun press(key: String) = send("key $key down", "tick", "key $key up", "tick")

    fun escape() = send("key ESCAPE down", "key ESCAPE up")

    /** The open screen's class name, or none. */
    fun screen() = send("state").single().split(" ")[1]

    /** The draw calls of the last of 60 frames, enough for every fade to finish. */
    fun frame(): List<String> = send("frame 60")

    /** The colour of the fill drawn just before the text [label]. */
    fun tileColor(frame: List<String>, label: String): Int {
        val at = frame.indexOfFirst { it.endsWith("\"$label\"") }
        return frame[at - 1].substringAfter("#").toLong(16).toInt()
    }
}
