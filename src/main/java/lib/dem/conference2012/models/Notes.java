/*
 * Holds one note as four values: an Integer ID, its text, its header and an Integer reference ID.
 * These are set through either constructor or the setters, with no checks.
 */
package lib.dem.conference2012.models;

public class Notes {

	private Integer noteID;
	private String notesText;
	private String notesHeader;
	private Integer noteReferenceID;
	
	/**
	 * Leaves every field null. The superclass constructor still runs implicitly.
	 */
	public Notes() {
		
	}

	public Notes(Integer noteID, String notesText, String notesHeader,
			Integer noteReferenceID) {
		super();
		this.noteID = noteID;
		this.notesText = notesText;
		this.notesHeader = notesHeader;
		this.noteReferenceID = noteReferenceID;
	}

	public String getNotesText() {
		return notesText;
	}

	public void setNotesText(String notesText) {
		this.notesText = notesText;
	}

	public String getNotesHeader() {
		return notesHeader;
	}

	public void setNotesHeader(String notesHeader) {
		this.notesHeader = notesHeader;
	}

	public Integer getNoteID() {
		return noteID;
	}

	public void setNoteID(Integer noteID) {
		this.noteID = noteID;
	}

	/**
	 * The reference ID is only stored here, and nothing checks what it points to.
	 */
	public Integer getNoteReferenceID() {
		return noteReferenceID;
	}

	public void setNoteReferenceID(Integer noteReferenceID) {
		this.noteReferenceID = noteReferenceID;
	}
	
	
	
}
