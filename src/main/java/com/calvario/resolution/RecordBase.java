/*
 * Base for stored play records: it holds the puzzle reference, counters, duration and date that
 * subclasses fill, and exposes only puzzleRef and duration.
 */
package com.calvario.resolution;

public class RecordBase {
	/**
	 * Stays -1 unless a subclass sets it, as the cursor constructor of SolutionRecord does.
	 */
	protected long id = -1;
    protected long puzzleRef;
    protected int type;
    protected int tipCount;
    protected int errorCount;
    protected int submitCount;
    protected int retryCount;
    protected int duration;
    protected long date;
    
	public final long getPuzzleRef() {
		return puzzleRef;
	}

	public final int getDuration() {
		return duration;
	}
	
	
}
