/*
 * Request body with the people, table and children counts. Equality and hashing are written out by
 * hand over these three ints.
 */
package com.pelvatix.data.model.order;

import lombok.Data;

@Data
public class AddTableReqModel {

    private int people;
    private int tableID;
    private int childrenNum;

    @Override
    public String toString() {
        return "AddTableReqModel(people=" + getPeople() + ", tableID=" + getTableID() + ", childrenNum=" + getChildrenNum() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AddTableReqModel)) {
            return false;
        }
        AddTableReqModel other = (AddTableReqModel) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals
        // symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getPeople() != other.getPeople()) {
            return false;
        }
        if (getTableID() != other.getTableID()) {
            return false;
        }
        return getChildrenNum() == other.getChildrenNum();
    }

    protected boolean canEqual(Object other) {
        return other instanceof AddTableReqModel;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and folds each field in with 59. For example, people=2, tableID=5,
        // childrenNum=0 gives ((59+2)*59+5)*59 = 212636. Large values wrap around without error.
        int result = 1;
        result = result * 59 + getPeople();
        result = result * 59 + getTableID();
        result = result * 59 + getChildrenNum();
        return result;
    }
}
