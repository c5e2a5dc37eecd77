package io.healthy.core.camera;

import org.json.JSONObject;

import unnamed.FrameSlot;

/**
 * A preview frame handed to the recorder: its pixels (NV21), the slot it fills, the motion
 * sensors' values, the scan seconds left and whether the frame is stable.
 */
public class Frame {
    public byte[] data;
    public FrameSlot slot;
    public JSONObject sensors;
    public int remainingSeconds;
    public boolean stable;

    public void init(byte[] data, FrameSlot slot, JSONObject sensors, int remainingSeconds, boolean stable) {
        this.data = data;
        this.slot = slot;
        this.sensors = sensors;
        this.remainingSeconds = remainingSeconds;
        this.stable = stable;
    }
}
