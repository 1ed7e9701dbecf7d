package com.obtabex.longxianghealth.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of options, each an optionId and optionText pair that reads "" for null.
 */
public class HSelectorSingleSelcetTextBean {

    private List<HSelectorOption> options;

    public List<HSelectorOption> getOptions() {
        return options==null?new ArrayList<HSelectorOption>():options;
    }

    public void setOptions(List<HSelectorOption> options) {
        this.options = options;
    }

    /**
     * Returns exactly what getOptions returns, including a new empty list when options is null; it
     * does not filter by card type.
     */
    public List<HSelectorOption> getCardTypeOptions(){

        return options==null?new ArrayList<HSelectorOption>():options;
    }
    /**
     * optionId and optionText are set independently, and nothing checks ids for duplicates.
     */
    public static class  HSelectorOption{

        private String optionId;

        private  String optionText;

        public String getOptionId() {
            return optionId==null?"":optionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public String getOptionText() {
            return optionText==null?"":optionText;
        }

        public void setOptionText(String optionText) {
            this.optionText = optionText;
        }
    }
}
