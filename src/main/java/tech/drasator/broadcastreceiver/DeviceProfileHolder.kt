/*
 * Mutable box carrying a DeviceProfileManager that is assigned after construction.
 */
package tech.drasator.broadcastreceiver

class DeviceProfileHolder {
    lateinit var deviceProfileManager: DeviceProfileManager
}
