/*
 * Describes one document attached to a transfer: its type, URL, name, extension and content, all
 * kept as Strings.
 */
package pk.gov.valletia.sis.models;

public class TransferDocument {
    /**
     * All five fields start as empty strings, so each getter returns an empty string rather than
     * null until a setter stores something else, which may itself be null.
     */
    private String documentType="";
    private String documentUrl="";
    private String documentName="";
    /**
     * The document content is kept as a String, not a byte array, and no encoding or decoding is
     * done here.
     */
    private String documentBytes="";
    private String documentExt="";

    public String getDocumentBytes() {
        return documentBytes;
    }

    public void setDocumentBytes(String documentBytes) {
        this.documentBytes = documentBytes;
    }

    public String getDocumentExt() {
        return documentExt;
    }

    public void setDocumentExt(String documentExt) {
        this.documentExt = documentExt;
    }



    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }
}
