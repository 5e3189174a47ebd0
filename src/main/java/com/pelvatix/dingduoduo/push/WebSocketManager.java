/*
 * Keeps one long-lived WebSocket push connection for the process: it connects asynchronously,
 * sends a handshake, keeps the link alive with a heartbeat and, while started, retries every five
 * seconds after a failure. Listener callbacks set the shared status and queue heartbeat or
 * reconnect messages on a Handler, and the Handler sends the beats and calls connect again. Each
 * message of type 2 is acknowledged, then filtered by shop ID, recent-ID history, client target
 * and non-empty payload. It then goes to the ordinary notice handler, or to the POS handler when
 * its trace ID equals DataUtil's client ID and POS is switched on. Both handlers parse the payload
 * into push models and post them on the default EventBus, some after a VoiceEvent that depends on
 * the cached login user's permissions. startWebSocket must come first, since init builds the
 * identity and request bodies once per start.
 */
package com.pelvatix.dingduoduo.push;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.pelvatix.core.core.DingduoduoConfig;
import com.pelvatix.core.core.websocket.misc.LongLog;
import com.pelvatix.core.core.websocket.model.PushRequest;
import com.pelvatix.core.core.websocket.model.response.BanquetBusinessPush;
import com.pelvatix.core.core.websocket.model.response.BanquetCancelPush;
import com.pelvatix.core.core.websocket.model.response.BasePushData;
import com.pelvatix.core.core.websocket.model.response.BasePushResponse;
import com.pelvatix.core.core.websocket.model.response.CancelOnlineOrderPush;
import com.pelvatix.core.core.websocket.model.response.ChangeOrderToMtPush;
import com.pelvatix.core.core.websocket.model.response.EDoorCallPush;
import com.pelvatix.core.core.websocket.model.response.EDoorScreenStatePush;
import com.pelvatix.core.core.websocket.model.response.ManageTableModifyPush;
import com.pelvatix.core.core.websocket.model.response.ModifyOnlineOrderPush;
import com.pelvatix.core.core.websocket.model.response.NewOnlineOrderPush;
import com.pelvatix.core.core.websocket.model.response.NewRecvOrderPush;
import com.pelvatix.core.core.websocket.model.response.OrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.PlaceOrderChangePush;
import com.pelvatix.core.core.websocket.model.response.PosOrderStatusChangePush;
import com.pelvatix.core.core.websocket.model.response.RoomChangePush;
import com.pelvatix.core.core.websocket.model.response.StoreSettingChangePush;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.data.util.DataUtil;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.module.message.event.VoiceEvent;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description：客户端长连接
 */

public class WebSocketManager {
  private static final String TAG = "WebSocketManager";
  /**
   * Created lazily by getInstance; this one instance holds all connection state.
   */
  private static WebSocketManager mInstance;
  /**
   * True from startWebSocket until stopWebSocket. The listener reads it to decide whether to
   * schedule a reconnect, and onConnected closes any socket that finishes opening while it is
   * false.
   */
  private boolean mStarted = false;//是否已启动
  /**
   * Replaced by each connect call. Listener callbacks compare their socket against it and ignore
   * events from older sockets.
   */
  private WebSocket mWebsocket;
  /**
   * Passed to setFrameQueueSize to bound how many outgoing frames the library queues.
   */
  private static final int FRAME_QUEUE_SIZE = 5;//发送消息的队列最大值
  private static final int CONNECT_TIMEOUT = 5000;//连接超时时间
  //定时任务
  private WebSocketConnectionHandler mHandler = new WebSocketConnectionHandler(this);
  private static final int EVENT_SEND_HEART_BEAT = 1;
  private static final int EVENT_RECONNECT = 2;
  /**
   * Delay between a failed or closed connection and the next connect attempt.
   */
  private static final long RECONNECT_INTERVAL = 5000L;//重连时间5秒
  /**
   * Delay between the handshake response and the first beat, and between later beats.
   */
  private static final long HEARTBEAT_INTERVAL = 19000L;//心跳间隔19秒
  private String mAddress;//服务器链接地址
  /**
   * Serialized once in init and reused on every reconnect until the next start.
   */
  private String mHandShakeJson;
  private static final Gson sGson = new Gson();
  private String mHeartBeatJson;
  /**
   * Most recent push message IDs, newest at the head, capped at 30 entries by isDuplicated.
   */
  private LinkedList<Long> mHistoryIds = new LinkedList<>();
  /**
   * 32 random decimal digits, regenerated on each start and sent in handshake, heartbeat and ack
   * requests.
   */
  private String mClientId;
  private int mDeviceType;
  private String mShopId;
  private long mUserID;
  private EventBus mEventBus = EventBus.getDefault();
  /**
   * 长链接当前状态
   */
  private WebSocketStatus mWebSocketStatus;
  /**
   * Snapshot taken in init. onTextMessage reads its IsOpenPos flag to accept POS pushes, so a
   * change in the cache is seen only after the next start.
   */
  private FrontModel mFrontModel;

  private void setStatus(WebSocketStatus webSocketStatus) {
    mWebSocketStatus = webSocketStatus;
  }

  private WebSocketStatus getStatus() {
    return mWebSocketStatus;
  }
  /**
   * 长链接的状态
   */
  public enum WebSocketStatus {
    CONNECT_SUCCESS, CONNECT_FAIL, CONNECTING

  }

  private WebSocketManager() {
  }

  /**
   * Double-checked locking. The outer check skips the lock once the instance exists. The inner
   * check keeps two threads that both saw null from each creating an instance.
   */
  public static WebSocketManager getInstance() {
    if (mInstance == null) {
      synchronized (WebSocketManager.class) {
        if (mInstance == null) {
          mInstance = new WebSocketManager();
        }
      }
    }
    return mInstance;
  }

  /**
   * On a second call the running connection is stopped first. Because stopWebSocket clears
   * mStarted, the recursive call takes the first branch, so recursion is one level deep and init
   * generates a fresh client ID.
   */
  public void startWebSocket() {
    if (!mStarted) {
      mStarted = true;
      init();
      connect();
    } else {
      Log.i(TAG, "WebSocketService is already started");
      stopWebSocket();
      startWebSocket();
    }
  }

  public void stopWebSocket() {
    // mStarted is cleared before disconnecting, so the resulting onDisconnected does not schedule
    // a reconnect. A reconnect that is already pending is removed.
    mStarted = false;
    mHandler.removeMessages(EVENT_RECONNECT);
    disconnect();
  }

  /**
   * Runs before every connect on start. If the config is null it returns without changing any
   * field, so connect uses the address left from an earlier start (null on the first one).
   */
  private void init() {
    Log.v(TAG, "WebSocket初始化");
    DingduoduoConfig dingduoduoConfig = App.getDingduoduoConfig();
    if (dingduoduoConfig == null) {
      return;
    }
    mAddress = dingduoduoConfig.getWebSocketAddress();
    Log.v(TAG, "mAddress + : " + mAddress);
    mDeviceType = 1;
    mFrontModel = DataCacheUtil.getInstance().getFrontModel();
    if (mFrontModel != null) {
      mShopId = DataCacheUtil.getInstance().getFrontModel().getShopID();
    } else {
      // With this fallback, only pushes whose ShopID is exactly "0" pass the shop filter in
      // onTextMessage.
      mShopId = "0";
      Log.e(TAG, "getFrontModel()为空");
    }
    mUserID = 585;
    StringBuilder fieldNoBuffer = new StringBuilder();
    // Each pass floors a value in [0, 10) to a single digit, so 0.73 becomes 7. Thirty-two passes
    // give a 32-digit ID.
    for (int i = 0; i < 32; i++) {
      fieldNoBuffer.append(String.valueOf((int) (Math.random() * 10)));
    }

    mClientId = fieldNoBuffer.toString();
    // Both bodies are prebuilt here because all four identity values stay fixed until the next
    // init.
    PushRequest handShakeRequest =
        PushRequest.forHandShake(mShopId, mClientId, mUserID, mDeviceType);
    mHandShakeJson = sGson.toJson(handShakeRequest);
    PushRequest heartBeatRequest =
        PushRequest.forHeartBeat(mShopId, mClientId, mUserID, mDeviceType);
    mHeartBeatJson = sGson.toJson(heartBeatRequest);
  }

  /**
   * 连接
   */
  private void connect() {
    // Each call creates a new socket and makes it current, so callbacks from a previous socket are
    // ignored. connectAsynchronously returns at once, and the outcome arrives in onConnected or
    // onConnectError.
    Log.v(TAG, "开始连接");
    setStatus(WebSocketStatus.CONNECTING);
    final WebSocketFactory webSocketFactory = new WebSocketFactory();
    try {
      mWebsocket = webSocketFactory.createSocket(mAddress, CONNECT_TIMEOUT)
          .setFrameQueueSize(FRAME_QUEUE_SIZE)
          .setMissingCloseFrameAllowed(false)
          .addListener(new WebSocketListener());
      mWebsocket.connectAsynchronously();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   *  主动断开连接
   */
  private void disconnect() {
    // Only a connected socket is closed here. A socket still CONNECTING is closed instead in
    // onConnected, which sees mStarted already false.
    if (mWebsocket != null && getStatus() == WebSocketStatus.CONNECT_SUCCESS) {
      Log.v(TAG, "主动断开连接");
      // Removing the pending beat first means no heartbeat is queued for the socket being closed.
      stopHeartBeat();
      mWebsocket.disconnect();
    }
  }

  private void startHeartBeat() {
    // Schedules only the first beat. handleMessage reschedules each following one, so beats repeat
    // every 19 s until stopHeartBeat removes the pending message.
    mHandler.sendEmptyMessageDelayed(EVENT_SEND_HEART_BEAT, HEARTBEAT_INTERVAL);
  }

  private void stopHeartBeat() {
    mHandler.removeMessages(EVENT_SEND_HEART_BEAT);
  }

  /**
   * webSocket监听
   */
  class WebSocketListener extends WebSocketAdapter {

    /**
     * The handshake is sent as soon as the socket opens. Heartbeats start only when the handshake
     * response (msgType 0) arrives in onTextMessage.
     */
    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers)
        throws Exception {
      super.onConnected(websocket, headers);
      // A stale socket, or the current one opening after stopWebSocket, is closed at once. With
      // mStarted false, its later onDisconnected schedules no reconnect.
      if (websocket != mWebsocket || !mStarted) {
        websocket.disconnect();
        return;
      }
      Log.v(TAG, "连接成功，开始握手");
      setStatus(WebSocketStatus.CONNECT_SUCCESS);//改变WebSocket连接状态
      sendHandShake();
    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
      super.onConnectError(websocket, exception);
      // Ignoring stale sockets stops an old failed attempt from overwriting the status or starting
      // a second reconnect chain.
      if (websocket != mWebsocket) {
        return;
      }
      Log.e(TAG, "onConnectError: " + mStarted);
      stopHeartBeat();//停止发送心跳
      setStatus(WebSocketStatus.CONNECT_FAIL);//改变WebSocket连接状态
      // A single retry is queued. Each failed attempt queues the next, so while started the client
      // retries every 5 s without limit.
      if (mStarted) {
        mHandler.sendEmptyMessageDelayed(EVENT_RECONNECT, RECONNECT_INTERVAL);
      }
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
        WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
      super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
      // Same identity check as onConnectError, so closing a replaced socket leaves the current
      // connection's status alone.
      if (websocket != mWebsocket) {
        return;
      }
      Log.e(TAG, "onDisconnected: " + mStarted);
      stopHeartBeat();
      setStatus(WebSocketStatus.CONNECT_FAIL);//改变WebSocket连接状态
      // Covers both server-side closes and drops. After stopWebSocket, mStarted is false and the
      // connection stays down.
      if (mStarted) {
        mHandler.sendEmptyMessageDelayed(EVENT_RECONNECT, RECONNECT_INTERVAL);
      }
    }

    /**
     * 接收消息
     *
     * @throws Exception
     */
    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
      // Only msgType 0 (handshake reply) and 2 (push) are acted on; every other type is ignored.
      super.onTextMessage(websocket, text);
      LongLog.v(TAG, "[RECV] <- " + text);
      final BasePushResponse basePushResponse = sGson.fromJson(text, BasePushResponse.class);
      switch (basePushResponse.getMsgType()) {
        case 0:
          //握手返回成功，开始发送心跳
          Log.v(TAG, "收到握手响应，开始发送心跳");
          startHeartBeat();
          break;
        case 2:
          //通知客户端
          Log.v(TAG, "收到普通消息，回复ACK");
          // The ack goes out before any filtering, so pushes for other shops, duplicates and
          // dropped POS pushes are still acknowledged.
          sendAck(basePushResponse.getID());
          // An empty ShopID fails this check even when mShopId is the fallback "0".
          if (!TextUtils.isEmpty(basePushResponse.getShopID()) && basePushResponse.getShopID()
              .equals(mShopId)) { // ShopID属于本店
            // isDuplicated also records the ID, so the same push arriving again within the last 30
            // IDs is skipped.
            if (!isDuplicated(basePushResponse)) { // 过滤重复的ID
              if (basePushResponse.isForClient()) {
                final String data = basePushResponse.getData();
                //获取Type
                if (!TextUtils.isEmpty(data)) {
                  final BasePushData basePushData = sGson.fromJson(data, BasePushData.class);
                  String traceID = basePushData.getTraceID();
                  final int type = basePushData.getType();
                  //traceID与clientID一致的是pos单，否则按普通推送处理
                  if (TextUtils.isEmpty(traceID) || !DataUtil.getInstance()
                      .getClientID()
                      .equals(traceID)) {//等于空也要走老逻辑
                    processNoticeForClient(data, basePushResponse.getMsgType(), type);
                  } else {
                    //pos下单需要打开pos开关才能接单
                    if (DataUtil.getInstance().getClientID().equals(traceID)  //客户端id一致，说明是pos单
                          && mFrontModel != null && mFrontModel.getIsOpenPos() == 1) {
                      processPosNoticeForClient(data, basePushResponse.getMsgType(), type);
                    }
                  }
                }
              }
            }
          }
          break;
        default:
          break;
      }
    }

  }

  private void sendHandShake() {
    Log.v(TAG, "[HAND] -> " + mHandShakeJson);
    // Called only from onConnected, after the identity checks, so mWebsocket is the socket that
    // just opened.
    mWebsocket.sendText(mHandShakeJson);
  }

  private void sendAck(String msgId) {
    // The ack repeats the message ID from the push together with the same identity fields as the
    // handshake.
    final PushRequest ackRequest =
        PushRequest.forAck(msgId, mShopId, mClientId, mUserID, mDeviceType);
    final String ackRequestJson = sGson.toJson(ackRequest);
    Log.v(TAG, "[ACK] -> " + ackRequestJson);
    mWebsocket.sendText(ackRequestJson);
  }

  private void sendHeartBeat() {
    Log.v(TAG, "[BEAT] -> " + mHeartBeatJson);
    // Runs on the Handler's thread and writes to whichever socket is current. A failed connection
    // removes the pending beat, so no beat is sent to a socket already reported failed.
    mWebsocket.sendText(mHeartBeatJson);
  }

  private void processNoticeForClient(final String data, int msgType, int type) {
    // Filled only by the branches that clean the payload before parsing; the other branches parse
    // data unchanged.
    String s = "";
    switch (msgType) {
      case 2:
        Log.d(TAG, "processNoticeForClient: " + type);
        switch (type) {
          //点餐新订单
          case 1:
          //余额支付成功
          case 2:
          //微信支付成功
          case 3:
          //点餐支付失败
          case 4:
          //支付宝支付成功
          case 5:
          //点餐退款通知（微信和支付宝）
          case 6:
          //点餐退款失败通知（微信和支付宝）
          case 7:
          //点餐退款成功通知（微信和支付宝）
          case 8:
          //点餐退款关闭通知（微信和支付宝）
          case 9:
          //点餐支付（异常）失败通知（微信和支付宝）
          case 10:
          //点餐定金支付成功
          case 100:
          //点餐定金支付失败
          case 101:
          //点餐定金退款
          case 102:
          //点餐定金等待支付
          case 105:
          //点餐定金支付成功
          case 106:
          //点餐整单支付同步等待关单通知
          case 108:
          //桌台锁定等待支付
          case 110:
          //桌台解锁
          case 111:
          //等待排队取号通知
          case 117:
          //购物车支付金额异常通知
          case 148:
          //企业添加单店通知
          case 153:
            // Unwraps nested JSON strings. Example: {"B":"{\"Id\":1}","K":2} becomes
            // {"B":"{"Id":1}","K":2} after the first replace, then {"B":{"Id":1}","K":2}, then
            // {"B":{"Id":1},"K":2}. Quotes must be unescaped first or the later patterns cannot
            // match.
            s = data.replace("\\\"", "\"");
            // Escaped newlines are reduced to \n before the last replace strips double
            // backslashes, so they survive as newlines in the parsed text.
            s = s.replace("\\\\n", "\\n");
            s = s.replace(":\"{", ":{");
            s = s.replace("}\",", "},");
            s = s.replace("\\\\", "");
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + s);
            final OrderStatusChangePush orderStatusChangePush =
                sGson.fromJson(s, OrderStatusChangePush.class);
            mEventBus.post(orderStatusChangePush);
            break;
          //支付宝准备下单通知
          case 112:
          //微信准备下单通知
          case 113:
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            // The branch goes ahead if either online-order permission flag is 1. Otherwise the
            // push is logged and dropped.
            if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission()
                    .getPermissOnlinOrder() == 1 || DataCacheUtil.getInstance().getLoginUserBean()
                    .getModulePermission().getPermissMyOnlinOrder() == 1) {
              // The voice event is posted before the parsed order event.
              VoiceEvent voiceEvent = new VoiceEvent();
              voiceEvent.setType(2);
              EventBus.getDefault().post(voiceEvent);
              final NewOnlineOrderPush newOnlineOrderPush =
                      sGson.fromJson(data, NewOnlineOrderPush.class);
              mEventBus.post(newOnlineOrderPush);
            }
            break;
          //等待支付退单通知
          case 114:
          //支付宝退款关单通知
          case 130:
          //购物车取消订单退款
          case 136:
          //易加菜退单通知
          case 142:
          //微信自动退款中（商家接单冲突退款）
          case 146:
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission()
                    .getPermissOnlinOrder() == 1 || DataCacheUtil.getInstance().getLoginUserBean()
                    .getModulePermission().getPermissMyOnlinOrder() == 1) {
              VoiceEvent voiceEvent = new VoiceEvent();
              voiceEvent.setType(5);
              EventBus.getDefault().post(voiceEvent);
              final CancelOnlineOrderPush cancelOnlineOrderPush =
                      sGson.fromJson(data, CancelOnlineOrderPush.class);
              mEventBus.post(cancelOnlineOrderPush);
            }
            break;
          //易加菜退单支付完成通知
          case 115:
          //无支付信息退单支付完成通知
          case 116:
          //取消订单（支付成功取消订单生成流水）
          case 139:
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission()
                    .getPermissOnlinOrder() == 1 || DataCacheUtil.getInstance().getLoginUserBean()
                    .getModulePermission().getPermissMyOnlinOrder() == 1) {
              // This group posts its event without any voice event.
              final ModifyOnlineOrderPush modifyOnlineOrderPush =
                  sGson.fromJson(data, ModifyOnlineOrderPush.class);
              mEventBus.post(modifyOnlineOrderPush);
            }
            break;
          //微信退款（第三方）
          case 128:
          //支付宝退款（第三方）
          case 129:
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission()
                    .getPermissOnlinOrder() == 1 || DataCacheUtil.getInstance().getLoginUserBean()
                    .getModulePermission().getPermissMyOnlinOrder() == 1) {
              VoiceEvent voiceEvent = new VoiceEvent();
              voiceEvent.setType(3);
              EventBus.getDefault().post(voiceEvent);
              final NewOnlineOrderPush newOnlineOrderPush =
                  sGson.fromJson(data, NewOnlineOrderPush.class);
              mEventBus.post(newOnlineOrderPush);
            }
            break;
          //微信申请退款
          case 134:
          //支付宝申请退款
          case 135:
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission()
                    .getPermissOnlinOrder() == 1 || DataCacheUtil.getInstance().getLoginUserBean()
                    .getModulePermission().getPermissMyOnlinOrder() == 1) {
              VoiceEvent voiceEvent = new VoiceEvent();
              voiceEvent.setType(8);
              EventBus.getDefault().post(voiceEvent);
              final NewOnlineOrderPush newOnlineOrderPush =
                      sGson.fromJson(data, NewOnlineOrderPush.class);
              mEventBus.post(newOnlineOrderPush);
            }
            break;
          //退单待支付
          case 140:
            //修改订单（微信）
          case 141:
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission()
                    .getPermissOnlinOrder() == 1 || DataCacheUtil.getInstance().getLoginUserBean()
                    .getModulePermission().getPermissMyOnlinOrder() == 1) {
              VoiceEvent voiceEvent = new VoiceEvent();
              voiceEvent.setType(9);
              EventBus.getDefault().post(voiceEvent);
              final NewOnlineOrderPush newOnlineOrderPush =
                  sGson.fromJson(data, NewOnlineOrderPush.class);
              mEventBus.post(newOnlineOrderPush);
            }
            break;
            //修改订单（支付宝）
          case 144:
            //金额支付通知
          case 145:
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission()
                    .getPermissOnlinOrder() == 1 || DataCacheUtil.getInstance().getLoginUserBean()
                    .getModulePermission().getPermissMyOnlinOrder() == 1) {
              VoiceEvent voiceEvent = new VoiceEvent();
              voiceEvent.setType(11);
              EventBus.getDefault().post(voiceEvent);
              final NewOnlineOrderPush newOnlineOrderPush =
                      sGson.fromJson(data, NewOnlineOrderPush.class);
              mEventBus.post(newOnlineOrderPush);
            }
            break;
            //桌台修改通知
          case 149:
            // No permission check and no filtered log. The payload is parsed uncleaned.
            final RoomChangePush roomChangePush = sGson.fromJson(data, RoomChangePush.class);
            mEventBus.post(roomChangePush);
            break;
          //门店设置修改
          case 12:
            // Store setting changes are posted for every user, with no permission check.
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            final StoreSettingChangePush storeSettingChangePush =
                sGson.fromJson(data, StoreSettingChangePush.class);
            mEventBus.post(storeSettingChangePush);
            break;
          //新电子门锁呼叫通知
          case 154:
            // Door pushes (154 and 155) are parsed uncleaned and posted without a permission
            // check.
            final EDoorCallPush eDoorCallPush = sGson.fromJson(data, EDoorCallPush.class);
            mEventBus.post(eDoorCallPush);
            break;
          //电子门锁屏幕异常通知
          case 155:
            final EDoorScreenStatePush eDoorScreenStatePush =
                sGson.fromJson(data, EDoorScreenStatePush.class);
            mEventBus.post(eDoorScreenStatePush);
            break;
          //生成订单成功推送
          case 3001:
            // Same cleaning steps as the order-status branch, then parsed as a
            // PlaceOrderChangePush.
            s = data.replace("\\\"", "\"");
            s = s.replace("\\\\n", "\\n");
            s = s.replace(":\"{", ":{");
            s = s.replace("}\",", "},");
            s = s.replace("\\\\", "");
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + s);
            final PlaceOrderChangePush placeOrderChangePush =
                sGson.fromJson(s, PlaceOrderChangePush.class);
            mEventBus.post(placeOrderChangePush);
            break;
            //生成支付信息推送
          case 3002:
          //取消规则提醒
          case 3003:
            // Types 3002 and 3003 share the cleaning steps and are both parsed as
            // BanquetCancelPush.
            s = data.replace("\\\"", "\"");
            s = s.replace("\\\\n", "\\n");
            s = s.replace(":\"{", ":{");
            s = s.replace("}\",", "},");
            s = s.replace("\\\\", "");
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + s);
            final BanquetCancelPush banquetCancelPush =
                    sGson.fromJson(s, BanquetCancelPush.class);
            mEventBus.post(banquetCancelPush);
            break;
          //新宴会单通知
          case 3005:
            // Only a voice event is posted here, with no model event. Both the place and
            // receive-business-order permissions must be 1.
            PersonalMsgModel.ModulePermission modulePermission = DataCacheUtil
                    .getInstance().getLoginUserBean().getModulePermission();
              if (modulePermission.getPermissPlace() == 1 && modulePermission.getPermissReceiveBusinessOrder() ==  1) {
                    VoiceEvent voiceEvent = new VoiceEvent();
                    voiceEvent.setType(10);
                    EventBus.getDefault().post(voiceEvent);
            }
            break;
          //宴会状态变化通知
          case 3006:
            // Same cleaning steps, then parsed as BanquetBusinessPush.
            s = data.replace("\\\"", "\"");
            s = s.replace("\\\\n", "\\n");
            s = s.replace(":\"{", ":{");
            s = s.replace("}\",", "},");
            s = s.replace("\\\\", "");
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + s);
            final BanquetBusinessPush banquetBusinessPush =
                    sGson.fromJson(s, BanquetBusinessPush.class);
            mEventBus.post(banquetBusinessPush);
            break;
          //MT接单通知
          case 132:
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + data);
            if (DataCacheUtil.getInstance().getLoginUserBean().getModulePermission()
                    .getPermissOnlinOrder() == 1 || DataCacheUtil.getInstance().getLoginUserBean()
                    .getModulePermission().getPermissMyOnlinOrder() == 1) {
              final ChangeOrderToMtPush changeOrderToMtPush =
                  sGson.fromJson(data, ChangeOrderToMtPush.class);
              mEventBus.post(changeOrderToMtPush);
              // The parsed event is always posted once permitted. The voice event follows only
              // when IsAgree is 1.
              if (changeOrderToMtPush.getMqData().getBeans().getIsAgree() == 1) { //同意接单，播放提示音
                VoiceEvent voiceEvent = new VoiceEvent();
                voiceEvent.setType(4);
                EventBus.getDefault().post(voiceEvent);
              }
            }
            break;

          case 701:
            // Same cleaning steps, then parsed as ManageTableModifyPush with no permission check.
            s = data.replace("\\\"", "\"");
            s = s.replace("\\\\n", "\\n");
            s = s.replace(":\"{", ":{");
            s = s.replace("}\",", "},");
            s = s.replace("\\\\", "");
            LongLog.v(TAG, "[RECV FILTERED] <- type：" + type + "，data：" + s);
            final ManageTableModifyPush manageTableModifyPush =
                    sGson.fromJson(s, ManageTableModifyPush.class);
            mEventBus.post(manageTableModifyPush);
            break;
          default:
            break;
        }
        break;

      case 1:
        final NewRecvOrderPush newOrderPush = sGson.fromJson(data, NewRecvOrderPush.class);
        mEventBus.post(newOrderPush);
        break;

      default:
        break;
    }
  }

  private void processPosNoticeForClient(String data, int msgType, int type) {
    // The cleaning runs before the msgType check, so it is applied on every call, including to
    // types that are then dropped.
    String s = data.replace("\\\"", "\"");
    s = s.replace("\\\\n", "\\n");
    s = s.replace(":\"{", ":{");
    s = s.replace("}\",", "},");
    s = s.replace("\\\\", "");
    switch (msgType) {
      case 2:
        LongLog.v(TAG, "[RECV FILTERED POS] <- msgType:" + type + ",data:" + s);

        // The listed types are parsed as PosOrderStatusChangePush and posted. Any other type is
        // dropped without a log beyond the line above.
        switch (type) {
          case 3: // 退款失败
          case 5: // 已退款
          case 7:
          case 8:
          case 9:
          case 10:
          case 102: // 退货中
          case 110: // 未支付关单
          case 304: //支付成功
            final PosOrderStatusChangePush orderStatusChangePush =
                sGson.fromJson(s, PosOrderStatusChangePush.class);
            mEventBus.post(orderStatusChangePush);
            break;
          default:
            break;
        }
        break;
      default:
        break;
    }
  }

  private boolean isDuplicated(BasePushResponse basePushResponse) {
    final String msgId = basePushResponse.getID();
    // The message ID is parsed as a long for both the lookup and the insert.
    final boolean isDuplicateMsgId = mHistoryIds.contains(Long.valueOf(msgId));
    if (!isDuplicateMsgId) {
      // New IDs go to the head. Example: with 30 stored, a 31st distinct ID is added and the
      // oldest is removed from the tail. That oldest ID would be accepted as new if it came again.
      mHistoryIds.offerFirst(Long.valueOf(msgId));
      // A loop rather than a single removal, so the list is trimmed back to 30 whatever its size.
      while (mHistoryIds.size() > 30) {
        mHistoryIds.pollLast();
      }
    } else {
      Log.w(TAG, "[WARN] X- Duplicate push message ID = " + msgId + ", history = " + mHistoryIds);
    }
    return isDuplicateMsgId;
  }

  /**
   * A static class holding only a weak reference, so pending delayed messages do not keep a strong
   * reference to the manager.
   */
  private static class WebSocketConnectionHandler extends Handler {
    private final WeakReference<WebSocketManager> mRef;

    WebSocketConnectionHandler(WebSocketManager webSocketManager) {
      super();
      mRef = new WeakReference<>(webSocketManager);
    }

    @Override
    public void handleMessage(Message msg) {
      final WebSocketManager webSocketManager = mRef.get();
      // If the manager has been collected, the message is dropped and no further beat is
      // scheduled.
      if (webSocketManager == null) {
        return;
      }
      switch (msg.what) {
        case EVENT_SEND_HEART_BEAT:
          webSocketManager.sendHeartBeat();
          // The next beat is queued after this one is sent, so the chain continues until
          // stopHeartBeat or a connection failure removes it.
          sendEmptyMessageDelayed(EVENT_SEND_HEART_BEAT, HEARTBEAT_INTERVAL);
          break;
        case EVENT_RECONNECT:
          Log.v(TAG, "[CONN] Reconnecting...");
          // Reconnects reuse the address, client ID and request bodies from the last init; only
          // startWebSocket builds new ones.
          webSocketManager.connect();
          break;
        default:
          break;
      }
    }
  }

}
