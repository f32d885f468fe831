package com.brisaren.chaoka.entity;

import java.util.List;

/**
 * Base64 picture upload: a list of files, each with its name and type code.
 */
public class IDCardRequest extends BaseRequest{

    private List<IDCard> fileBase64Arr;

    public void setFileBase64Arr(List<IDCard> fileBase64Arr) {
        this.fileBase64Arr = fileBase64Arr;
    }

    /**
     * Not static: callers create it as request.new IDCard().
     */
    public class IDCard {

        private String file;
        private String fileName;
        private int fileType;

        public void setFile(String file) {
            this.file = file;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }
    }
}
