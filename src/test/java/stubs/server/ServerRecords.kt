package stubs.server

/** What the stand-in server keeps that has no endpoint to read it back: the devices a profile registered. */
object ServerRecords {
    fun devices(server: StandInServer): Set<String> = server.plans.profiles.values.flatMap { it.devices.keys }.toSet()
}
