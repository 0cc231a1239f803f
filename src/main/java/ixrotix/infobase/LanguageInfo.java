/*
 * Serializable description of a language: langid, name, picture and a default flag. It also holds
 * font settings: charset, face name, family and pitch as strings, and size as an int.
 */
package ixrotix.infobase;

public class LanguageInfo implements java.io.Serializable {
    /**
     * The fixed id keeps serialized copies compatible; changing the fields without taking this
     * into account can mix up old data.
     */
    private static final long serialVersionUID = 8042153451291745803L;

    private String fontcharset;

    private String fontfacename;

    private String fontfamily;

    private String fontpitch;

    private int fontsize;

    private boolean isdefault;

    private String langid;

    private String langname;

    private String langpic;

    public String getFontcharset() {
        return this.fontcharset;
    }

    public void setFontcharset(String value) {

        this.fontcharset = value;
    }

    public String getFontfacename() {
        return this.fontfacename;
    }

    public void setFontfacename(String value) {

        this.fontfacename = value;
    }

    public String getFontfamily() {
        return this.fontfamily;
    }

    public void setFontfamily(String value) {

        this.fontfamily = value;
    }

    public String getFontpitch() {
        return this.fontpitch;
    }

    public void setFontpitch(String value) {

        this.fontpitch = value;
    }

    public int getFontsize() {
        return this.fontsize;
    }

    public void setFontsize(int value) {

        this.fontsize = value;
    }

    /**
     * The boolean field isdefault produces the accessor isIsdefault, so bean tools see a property
     * named isdefault.
     */
    public boolean isIsdefault() {
        return this.isdefault;
    }

    public void setIsdefault(boolean value) {

        this.isdefault = value;
    }

    public String getLangid() {
        return this.langid;
    }

    public void setLangid(String value) {

        this.langid = value;
    }

    public String getLangname() {
        return this.langname;
    }

    public void setLangname(String value) {

        this.langname = value;
    }

    public String getLangpic() {
        return this.langpic;
    }

    public void setLangpic(String value) {

        this.langpic = value;
    }

}
