package buffer;

import androidx.emoji2.text.flatbuffer.Utf8;

import java.nio.ByteBuffer;

public class BufferTable {
    public ByteBuffer buffer;
    public int vtableOffset;
    public int vtableLength;
    public int rootOffset;

    public BufferTable() {
        // Makes sure the shared default instance exists.
        Utf8.getDefault();
    }

    // Points the table at the given offset and reads the position and length of its vtable.
    public final void init(int offset, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.rootOffset = offset;
            // The int at offset is the distance back to the vtable; for example, offset 40 holding
            // 12 places the vtable at 28.
            int vtable = offset - buffer.getInt(offset);
            this.vtableOffset = vtable;
            this.vtableLength = buffer.getShort(vtable);
        } else {
            // With no buffer every field is 0, so getSlot answers 0 for any slot of 0 or more.
            this.rootOffset = 0;
            this.vtableOffset = 0;
            this.vtableLength = 0;
        }
    }

    // Returns the stored value for a slot, or 0 when the slot lies outside the vtable.
    public final int getSlot(int slot) {
        return slot < this.vtableLength ? (int) this.buffer.getShort(this.vtableOffset + slot) : 0;
    }
}
