// Stand-in for the phone's Nokia UI API: the vibrator is the phone's device, so this does nothing.
package com.nokia.mid.ui;

public class DeviceControl
{
	public static void startVibra(int strength, long duration)
	{
	}
}
