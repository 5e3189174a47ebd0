/*
 * Holds a room-change push whose payload is a typed MqData with an order id and a change flag.
 * Equality and hashing of the payload cover only those two ints, so two payloads with the same
 * values compare equal.
 */
package com.pelvatix.core.core.websocket.model.response;

/**
 * 换房通知推送
 */
public class RoomChangePush extends BasePushData {
    private RoomChangePush.MqData mqData;

    public RoomChangePush() {
    }

    public void setMqData(RoomChangePush.MqData mqData) {
        this.mqData = mqData;
    }

    public String toString() {
        return "RoomChangePush(mqData=" + this.getMqData() + ")";
    }

    public RoomChangePush.MqData getMqData() {
        return this.mqData;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing RoomChangePush
     * instance, as in push.new MqData().
     */
    public class MqData {
        private int feastOrderId;
        private int isChangeRoom;

        public MqData() {
        }

        /**
         * Keeps equals symmetric if a subclass narrows what it accepts, since both sides must
         * agree before their fields are compared.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof RoomChangePush.MqData;
        }

        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            } else if (!(o instanceof RoomChangePush.MqData)) {
                return false;
            } else {
                RoomChangePush.MqData other = (RoomChangePush.MqData) o;
                if (!other.canEqual(this)) {
                    return false;
                } else if (this.getFeastOrderId() != other.getFeastOrderId()) {
                    return false;
                } else {
                    return this.getIsChangeRoom() == other.getIsChangeRoom();
                }
            }
        }

        /**
         * Folds the two ints with multiplier 59. For example, feastOrderId 3 and isChangeRoom 1
         * give (1*59+3)*59+1 = 3659.
         */
        public int hashCode() {
            int result = 1;
            result = result * 59 + this.getFeastOrderId();
            result = result * 59 + this.getIsChangeRoom();
            return result;
        }

        public void setFeastOrderId(final int feastOrderId) {
            this.feastOrderId = feastOrderId;
        }

        public void setIsChangeRoom(final int isChangeRoom) {
            this.isChangeRoom = isChangeRoom;
        }

        public String toString() {
            return "RoomChangePush.MqData(feastOrderId=" + this.getFeastOrderId() + ", isChangeRoom=" + this.getIsChangeRoom() + ")";
        }

        public int getFeastOrderId() {
            return this.feastOrderId;
        }

        public int getIsChangeRoom() {
            return this.isChangeRoom;
        }
    }


}
