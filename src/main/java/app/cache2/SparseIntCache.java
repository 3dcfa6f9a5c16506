/*
 * Answers integer lookups through fourteen pairs of a value map and a flag set, each pair read by
 * one overriding lookup method. A lookup first asks its map for the index, and a stored value
 * wins. Only when the map has no entry does it consult the flag set, returning -1 for a flagged
 * non-negative index and the index itself otherwise. Setters write the maps and clear methods pass
 * indices to the flag sets, but their numbers do not match the lookups', so each lookup below
 * names the setter and clear method that feed it.
 */
package app.cache2;

import app.slots.SlotFlags;
import app.slots.SlotMap;

/**
 * Index lookups return the mapped value if one was set, -1 if the index was
 * cleared, and otherwise the index itself.
 */
public class SparseIntCache extends AdSettings2 {
    /**
     * bucket1 to bucket14 are the value maps, each written by exactly one setSlot method and read
     * by exactly one lookup. An entry here is returned before the flag set for the same index is
     * checked.
     */
    public final SlotMap bucket1 = new SlotMap();
    public final SlotMap bucket2 = new SlotMap();
    public final SlotMap bucket3 = new SlotMap();
    public final SlotMap bucket4 = new SlotMap();
    public final SlotMap bucket5 = new SlotMap();
    public final SlotMap bucket6 = new SlotMap();
    public final SlotMap bucket7 = new SlotMap();
    public final SlotMap bucket8 = new SlotMap();
    public final SlotMap bucket9 = new SlotMap();
    public final SlotMap bucket10 = new SlotMap();
    public final SlotMap bucket11 = new SlotMap();
    public final SlotMap bucket12 = new SlotMap();
    public final SlotMap bucket13 = new SlotMap();
    public final SlotMap bucket14 = new SlotMap();
    /**
     * bucket15 to bucket28 are the flag sets, each given indices by exactly one clearSlot method
     * and checked with contains by exactly one lookup.
     */
    public final SlotFlags bucket15 = new SlotFlags();
    public final SlotFlags bucket16 = new SlotFlags();
    public final SlotFlags bucket17 = new SlotFlags();
    public final SlotFlags bucket18 = new SlotFlags();
    public final SlotFlags bucket19 = new SlotFlags();
    public final SlotFlags bucket20 = new SlotFlags();
    public final SlotFlags bucket21 = new SlotFlags();
    public final SlotFlags bucket22 = new SlotFlags();
    public final SlotFlags bucket23 = new SlotFlags();
    public final SlotFlags bucket24 = new SlotFlags();
    public final SlotFlags bucket25 = new SlotFlags();
    public final SlotFlags bucket26 = new SlotFlags();
    public final SlotFlags bucket27 = new SlotFlags();
    public final SlotFlags bucket28 = new SlotFlags();

    /**
     * Setters have no sign guard, so a negative key can be stored. Its lookup still returns it,
     * because the map is searched before the sign test; for example, setSlot1(-3, 9) makes
     * indexOfSlot1(-3) return 9.
     */
    public void setSlot1(int index, int value) { this.bucket1.put(index, value); }
    public void setSlot2(int index, int value) { this.bucket10.put(index, value); }
    public void setSlot3(int index, int value) { this.bucket12.put(index, value); }
    public void setSlot4(int index, int value) { this.bucket2.put(index, value); }
    public void setSlot5(int index, int value) { this.bucket11.put(index, value); }
    public void setSlot6(int index, int value) { this.bucket8.put(index, value); }
    public void setSlot7(int index, int value) { this.bucket13.put(index, value); }
    public void setSlot8(int index, int value) { this.bucket14.put(index, value); }
    public void setSlot9(int index, int value) { this.bucket5.put(index, value); }
    public void setSlot10(int index, int value) {  this.bucket3.put(index, value); }
    public void setSlot11(int index, int value) { this.bucket9.put(index, value); }
    public void setSlot12(int index, int value) { this.bucket7.put(index, value); }
    public void setSlot13(int index, int value) {  this.bucket6.put(index, value); }
    public void setSlot14(int index, int value) { this.bucket4.put(index, value); }

    /**
     * Negative indices return early, matching the lookups, which skip the flag check for negative
     * indices and return them unchanged.
     */
    public void clearSlot1(int index) {
        if (index < 0) return;
        // bucket27 is the flag set checked by indexOfSlot21, not by indexOfSlot1.
        bucket27.remove(index, true);
    }

    public void clearSlot2(int index) {
        if (index < 0) return;
        bucket25.remove(index, true);
    }

    public void clearSlot3(int index) {
        if (index < 0) return;
        bucket28.remove(index, true);
    }

    public void clearSlot4(int index) {
        if (index < 0) return;
        bucket26.remove(index, true);
    }

    public void clearSlot5(int index) {
        if (index < 0) return;
        bucket21.remove(index, true);
    }

    public void clearSlot6(int index) {
        if (index < 0) return;
        bucket20.remove(index, true);
    }

    public void clearSlot7(int index) {
        if (index < 0) return;
        bucket24.remove(index, true);
    }

    public void clearSlot8(int index) {
        if (index < 0) return;
        bucket19.remove(index, true);
    }

    public void clearSlot9(int index)  {
        if (index < 0) return;
        bucket23.remove(index, true);
    }

    public void clearSlot10(int index) {
        if (index < 0) return;
        bucket16.remove(index, true);
    }

    public void clearSlot11(int index) {
        if (index < 0) return;
        bucket17.remove(index, true);
    }

    public void clearSlot12(int index) {
        if (index < 0) return;
        bucket15.remove(index, true);
    }

    public void clearSlot13(int index) {
        if (index < 0) return;
        bucket22.remove(index, true);
    }

    public void clearSlot14(int index) {
        if (index < 0) return;
        bucket18.remove(index, true);
    }

    @Override
    public int lookupSlot16(int index) {
        // Reads bucket9, fed by setSlot11, and falls back to bucket23, fed by clearSlot9.
        int slotIndex = this.bucket9.indexOf(index);
        if (slotIndex < 0) {
            // The sign test runs before contains, so a negative index never queries the flags.
            // Example: with no bucket9 entry, 7 gives -1 if bucket23 contains 7 and 7 otherwise,
            // while -2 gives -2.
            return index >= 0 && this.bucket23.contains(index) ? -1 : index;
        }
        // valueAt takes the position returned by indexOf, not the key, so both calls must use the
        // same map.
        return this.bucket9.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot1(int index) {
        // Fed by setSlot1 for values and clearSlot12 for flags.
        int slotIndex = this.bucket1.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket15.contains(index) ? -1 : index;
        }
        return this.bucket1.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot2(int index) {
        // Fed by setSlot4 for values and clearSlot10 for flags.
        int slotIndex = this.bucket2.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket16.contains(index) ? -1 : index;
        }
        return this.bucket2.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot3(int index) {
        // Fed by setSlot10 for values and clearSlot11 for flags.
        int slotIndex = this.bucket3.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket17.contains(index) ? -1 : index;
        }
        return this.bucket3.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot6(int index) {
        // Fed by setSlot13 for values and clearSlot6 for flags.
        int slotIndex = this.bucket6.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket20.contains(index) ? -1 : index;
        }
        return this.bucket6.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot11(int index) {
        // Fed by setSlot5 for values and clearSlot2 for flags.
        int slotIndex = this.bucket11.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket25.contains(index) ? -1 : index;
        }
        return this.bucket11.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot14(int index) {
        // Fed by setSlot12 for values and clearSlot5 for flags.
        int slotIndex = this.bucket7.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket21.contains(index) ? -1 : index;
        }
        return this.bucket7.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot17(int index) {
        // Fed by setSlot2 for values and clearSlot7 for flags.
        int slotIndex = this.bucket10.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket24.contains(index) ? -1 : index;
        }
        return this.bucket10.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot19(int index) {
        // Fed by setSlot3 for values and clearSlot4 for flags.
        int slotIndex = this.bucket12.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket26.contains(index) ? -1 : index;
        }
        return this.bucket12.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot20(int index) {
        // Fed by setSlot8 for values and clearSlot3 for flags.
        int slotIndex = this.bucket14.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket28.contains(index) ? -1 : index;
        }
        return this.bucket14.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot21(int index) {
        // Fed by setSlot7 for values and clearSlot1 for flags.
        int slotIndex = this.bucket13.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket27.contains(index) ? -1 : index;
        }
        return this.bucket13.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot23(int index) {
        // Fed by setSlot14 for values and clearSlot14 for flags.
        int slotIndex = this.bucket4.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket18.contains(index) ? -1 : index;
        }
        return this.bucket4.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot26(int index) {
        // Fed by setSlot9 for values and clearSlot8 for flags.
        int slotIndex = this.bucket5.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket19.contains(index) ? -1 : index;
        }
        return this.bucket5.valueAt(slotIndex);
    }

    @Override
    public int indexOfSlot15(int index) {
        // Fed by setSlot6 for values and clearSlot13 for flags.
        int slotIndex = this.bucket8.indexOf(index);
        if (slotIndex < 0) {
            return index >= 0 && this.bucket22.contains(index) ? -1 : index;
        }
        return this.bucket8.valueAt(slotIndex);
    }
}
