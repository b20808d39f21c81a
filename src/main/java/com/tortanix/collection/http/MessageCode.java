/*
 * Translates server error code strings into Chinese display messages. getErrorMsg builds a fresh
 * HashMap of every known code on each call and returns the entry for the given code, or null when
 * the code is absent or null.
 */
package com.tortanix.collection.http;

import java.util.HashMap;
import java.util.Map;

public class MessageCode {


    public static String getErrorMsg(String code){

        // The table is rebuilt on every call and discarded afterwards, so each lookup pays for
        // filling every entry.
        Map<String, String> map = new HashMap<>();

        // Codes are grouped by prefix; 000xxx covers general system, upload and verification-code
        // errors.
        map.put("000000","系统错误");
        map.put("000001","验证码发送失败");
        map.put("000002","用户名或密码错误");
        map.put("000003","用户不可用");
        map.put("000004","数据异常");
        map.put("000005","数据ID不能为空");
        map.put("000006","上传文件不能为空");
        map.put("000007","上传文件不是图片");
        map.put("000008","上传文件失败");
        map.put("000009","验证码错误");

        // 211xxx covers the phone number, password and profile fields of user accounts; some texts
        // repeat under different codes, e.g. 211006 and 211009, so a message does not identify a
        // single code.
        map.put("211001","手机号不能为空");
        map.put("211002","手机号不存在");
        map.put("211003","密码过于简单");
        map.put("211004","手机号已存在");
        map.put("211005","用户状态不能为空");
        map.put("211006","用户密码不能为空");
        map.put("211007","用户昵称不能为空");
        map.put("211008","用户手机号不能为空");
        map.put("211009","用户密码不能为空");
        map.put("211010","验证码不能为空");
        map.put("211011","旧密码不能为空");
        map.put("211012","新密码不能为空");
        map.put("211013","核验手机号验证码错误");
        map.put("211014","重绑手机号验证码错误");
        map.put("211015","用户原密码错误");
        map.put("211016","邀请码用户不存在");
        map.put("211017","收件人不能为空");
        map.put("211018","收件人手机号不能为空");
        map.put("211019","收货地址不能为空");

        // 221xxx covers real-name identity verification.
        map.put("221001","用户ID不能为空");
        map.put("221002","姓名不能为空");
        map.put("221003","身份证号不能为空");
        map.put("221004","身份证正面不能为空");
        map.put("221005","身份证背面不能为空");
        map.put("221006","手持身份证不能为空");
        map.put("221007","身份证号已存在");
        map.put("221008","用户已完成实名认证");
        map.put("221009","身份证号已绑定");
        map.put("221010","实名认证未通过");
        map.put("221011","身份证号格式错误");

        // 311xxx concerns IP party records.
        map.put("311001","IP方名称不能为空");
        map.put("311002","IP方类型不存在");
        map.put("311003","IP方已存在");
        map.put("311004","IP方存在藏品,不能删除");
        map.put("311005","IP方简介不能为空");
        map.put("311006","IP方头像不能为空");


        // 411xxx concerns collectible fields such as name, price and sale time.
        map.put("411001","藏品名称不能为空");
        map.put("411002","藏品预览不能为空");
        map.put("411003","藏品介绍不能为空");
        map.put("411004","藏品GIF不能为空");
        map.put("411005","藏品IP方不能为空");
        map.put("411006","藏品数量不能为空");
        map.put("411007","藏品价格不能为空");
        map.put("411008","藏品类型不能为空");
        map.put("411009","藏品发售时间不能为空");
        map.put("411010","藏品价格错误");
        map.put("411011","藏品发售时间错误");
        map.put("411012","藏品TokenId不能为空");
        map.put("411013","藏品详情不能为空");
        map.put("411014","藏品预售时间不能为空");
        map.put("411015","藏品TokenId已存在");
        map.put("411016","藏品正在铸造中,请稍后修改");

        // 511xxx concerns ordering, payment, purchase limits and blind-box claim codes.
        map.put("511001","藏品Id不能为空");
        map.put("511002","支付方式不能为空");
        map.put("511003","藏品已经售罄");
        map.put("511004","用户未完成实名认证");
        map.put("511005","创建订单失败,请稍后再试");
        map.put("511006","支付订单ID不能为空");
        map.put("511007","支付订单方式不能为空");
        map.put("511008","订单状态异常");
        map.put("511009","订单已过期");
        map.put("511010","获取支付链接异常");
        map.put("511011","已拥有该藏品");
        map.put("511012","该藏品存在未支付的订单");
        map.put("511013","藏品数量不能为空");
        map.put("511014","藏品购买数量错误");
        map.put("511015","藏品数量不足");
        map.put("511016","您操作过于频繁，请在24小时后尝试购买");
        map.put("511017","已购买过该藏品,不能重复购买");
        map.put("511018","藏品未开售");
        map.put("511019","活动未开始");
        map.put("511020","未满足领取条件,无法领取");
        map.put("511021","盲盒领取码不能为空");
        map.put("511022","盲盒领取码不存在");
        map.put("511023","盲盒领取码已被使用");

        // 611xxx concerns transferring a user's collectible to another user.
        map.put("611001","用户藏品ID不能为空");
        map.put("611002","转增手机号或链地址不能为空");
        map.put("611003","转增用户不存在");
        map.put("611004","当前藏品不能转赠");
        map.put("611005","当前藏品正在转赠中");
        map.put("611006","转赠用户未进行实名认证");
        map.put("611007","当前藏品处于冻结期");
        map.put("611008","当前藏品不能转赠");


        // 900xxx concerns configuration items, and 981xxx to 983xxx concern roles, admin accounts
        // and menus.
        map.put("900001","配置项不存在");
        map.put("900002","配置项参数错误");

        map.put("981001","角色不能为空");
        map.put("981002","角色名称不能为空");
        map.put("981003","角色权限不能为空");
        map.put("981004","角色已存在");
        map.put("981005","角色类型不能为空");
        map.put("982001","角色ID不能为空");
        map.put("982002","登录账号不能为空");
        map.put("982003","姓名不能为空");
        map.put("982004","登录密码不能为空");
        map.put("982005","角色ID错误");
        map.put("982006","登录账号已存在");
        map.put("983001","菜单状态不能为空");
        map.put("983002","菜单日志记录不能为空");

        // HashMap.get returns null for any unlisted code, which BaseObserver treats as having no
        // message to show.
        return map.get(code);
    }

}
