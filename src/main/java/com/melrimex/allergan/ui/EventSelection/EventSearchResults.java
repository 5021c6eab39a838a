/*
 * Holds the fields of one event row through plain setters and getters. The strings default to
 * empty and both Integer ids default to null.
 */
package com.melrimex.allergan.ui.EventSelection;

public class EventSearchResults {
	private String starttime = "";
	private String endtime = "";
	private String date = "";
	private String weekday = "";
	private String title = "";
	private String appInfo = "";
	private String eventIcon = "";
	private String eventAPIKey = "";
	private Integer eventsForceID = null;
	/**
	 * A null pageID makes EventAdapter return an empty view for the row. EventSelection's click
	 * handler compares it with zero.
	 */
	private Integer pageID = null;

	/**
	 * Each setter stores its argument unchanged in the field that the matching getter returns,
	 * whatever the parameter is called.
	 */
	public void setStart(String tournamentName) {
		this.starttime = tournamentName;
	}

	public String getStart() {
		return this.starttime;
	}

	public void setEnd(String tournamentData) {
		this.endtime = tournamentData;
	}

	public String getEnd() {
		return this.endtime;
	}

	public void setEventAPIKey(String tournamentData) {
		this.eventAPIKey = tournamentData;
	}

	public String getEventAPIKey() {
		return this.eventAPIKey;
	}

	public void setDate(String tournamentData) {
		this.date = tournamentData;
	}

	public String getDate() {
		return this.date;
	}

	public void setImage(String ID) {
		this.eventIcon = ID;
	}

	/**
	 * EventAdapter treats values longer than three characters as file paths under dataPath.
	 */
	public String getImage() {
		return this.eventIcon;
	}

	public void setTitle(String tournament_id) {
		this.title = tournament_id;
	}

	public String getTitle() {
		return this.title;
	}

	public void setWeekday(String participants) {
		this.weekday = participants;
	}

	public String getWeekday() {
		return this.weekday;
	}

	public void setAppInfo(String rowID) {
		this.appInfo = rowID;
	}

	public String getAppInfo() {
		return this.appInfo;
	}

	public void setPageID(Integer pageid) {
		this.pageID = pageid;
	}

	public Integer getPageID() {
		return this.pageID;
	}

	public void setEventsForceID(Integer pageid) {
		this.eventsForceID = pageid;
	}

	public Integer getEventsForceID() {
		return this.eventsForceID;
	}

}
