/*
 * Serializable record of a data object: appid, name, creator, description, import and export file
 * and pbl names, release markers, modification, langid and transName. The syntax is held as raw
 * bytes in dwsyntaxblob, together with a separate int orgblobsize. DataObjectInfoStr has the same
 * fields but holds the syntax as a String.
 */
package ixrotix.infobase;

public class DataObjectInfoBlob implements java.io.Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized copies readable across compatible changes. If the
	 * field layout changes while the value stays the same, old data may be read into the new
	 * fields.
	 */
	private static final long serialVersionUID = -6707471967141037776L;

	private String appid;

	private String creator;

	private String dataobject;

	private String description;

	private String exportfile;

	private String exportpbl;

	/**
	 * Serialization matches fields by name, so renaming fristrelease would stop its value from
	 * being restored from older serialized copies.
	 */
	private String fristrelease;

	private String importfile;

	private String importpbl;

	private String lastrelease;

	private String libraryname;

	private String modification;

	private String langid;
	
	private String transName;
	
	/**
	 * The array is stored and returned by reference, so changes made by the setter's caller or by
	 * a reader affect this object's content.
	 */
	private byte[] dwsyntaxblob;
	
	/**
	 * Set separately from dwsyntaxblob; nothing in this class derives it from the array's length,
	 * so callers must set both.
	 */
	private int orgblobsize;

	public String getAppid() {
		return this.appid;
	}

	public void setAppid(String value) {

		this.appid = value;
	}

	public String getCreator() {
		return this.creator;
	}

	public void setCreator(String value) {

		this.creator = value;
	}

	public String getDataobject() {
		return this.dataobject;
	}

	public void setDataobject(String value) {

		this.dataobject = value;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String value) {

		this.description = value;
	}

	public String getExportfile() {
		return this.exportfile;
	}

	public void setExportfile(String value) {

		this.exportfile = value;
	}

	public String getExportpbl() {
		return this.exportpbl;
	}

	public void setExportpbl(String value) {

		this.exportpbl = value;
	}

	public String getFristrelease() {
		return this.fristrelease;
	}

	public void setFristrelease(String value) {

		this.fristrelease = value;
	}

	public String getImportfile() {
		return this.importfile;
	}

	public void setImportfile(String value) {

		this.importfile = value;
	}

	public String getImportpbl() {
		return this.importpbl;
	}

	public void setImportpbl(String value) {

		this.importpbl = value;
	}

	public String getLastrelease() {
		return this.lastrelease;
	}

	public void setLastrelease(String value) {

		this.lastrelease = value;
	}

	public String getLibraryname() {
		return this.libraryname;
	}

	public void setLibraryname(String value) {

		this.libraryname = value;
	}

	public String getModification() {
		return this.modification;
	}

	public void setModification(String value) {

		this.modification = value;
	}

	public String getLangid() {
		return langid;
	}

	public void setLangid(String langid) {
		this.langid = langid;
	}

	public String getTransName() {
		return transName;
	}

	public void setTransName(String transName) {
		this.transName = transName;
	}

	public byte[] getDwsyntaxblob() {
		return dwsyntaxblob;
	}

	public void setDwsyntaxblob(byte[] dwsyntaxblob) {
		this.dwsyntaxblob = dwsyntaxblob;
	}

	public int getOrgblobsize() {
		return orgblobsize;
	}

	public void setOrgblobsize(int orgblobsize) {
		this.orgblobsize = orgblobsize;
	}

}
