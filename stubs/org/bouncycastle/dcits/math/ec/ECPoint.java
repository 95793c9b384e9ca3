/*
 * 替身：代替魔改 Bouncy Castle（无仓库提供）中的 org.bouncycastle.dcits.math.ec.ECPoint，
 * 只含本项目调用的成员，椭圆曲线运算交给 bcprov。
 */
package org.bouncycastle.dcits.math.ec;

public class ECPoint {
	private final org.bouncycastle.math.ec.ECPoint point;

	public ECPoint(org.bouncycastle.math.ec.ECPoint point) {
		this.point = point;
	}

	//非压缩编码：04||X||Y
	public byte[] getEncoded() {
		return point.getEncoded(false);
	}
}
