/*
 * Immutable value describing how an image relates to its source: a crop rectangle, two rotation
 * values, a camera-transform flag, a sensor-to-buffer matrix and a mirroring flag. equals,
 * hashCode and toString each cover all six. cropRect is stored without a check, but equals and
 * hashCode call methods on it directly, so those two need it to be non-null.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class TransformationInfo
{
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    public final boolean hasCameraTransform;
    public final Matrix sensorToBufferTransform;
    public final boolean mirroring;

    public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation, boolean hasCameraTransform, Matrix sensorToBufferTransform, boolean mirroring)
    {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.hasCameraTransform = hasCameraTransform;
        // Only the transform is rejected when null.
        if (sensorToBufferTransform == null)
        {
            throw new NullPointerException("Null getSensorToBufferTransform");
        }
        else
        {
            this.sensorToBufferTransform = sensorToBufferTransform;
            this.mirroring = mirroring;
            return;
        }
    }

    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof TransformationInfo)
        {
            obj = (TransformationInfo)obj;
            // Rect and Matrix are compared with equals, so their contents are compared rather than
            // their identity. All six fields must match.
            if (cropRect.equals(((TransformationInfo) (obj)).cropRect) && rotationDegrees == ((TransformationInfo) (obj)).rotationDegrees && targetRotation == ((TransformationInfo) (obj)).targetRotation && hasCameraTransform == ((TransformationInfo) (obj)).hasCameraTransform && sensorToBufferTransform.equals(((TransformationInfo) (obj)).sensorToBufferTransform) && mirroring == ((TransformationInfo) (obj)).mirroring)
            {
                return true;
            }
        }
        return false;
    }

    public int hashCode()
    {
        // Starts from cropRect's hash XOR 0xf4243. Each later field is folded in by multiplying by
        // 0xf4243 and then XOR-ing the field. Booleans contribute 1231 or 1237, as
        // Boolean.hashCode does. Overflow wraps silently in int arithmetic.
        return (((((cropRect.hashCode() ^ 0xf4243) * 0xf4243 ^ rotationDegrees) * 0xf4243 ^ targetRotation) * 0xf4243 ^ (hasCameraTransform ? 1231 : 1237)) * 0xf4243 ^ sensorToBufferTransform.hashCode()) * 0xf4243 ^ (mirroring ? 1231 : 1237);
    }

    public String toString()
    {
        String s = String.valueOf(cropRect);
        int i = rotationDegrees;
        int j = targetRotation;
        boolean flag = hasCameraTransform;
        String s1 = String.valueOf(sensorToBufferTransform);
        boolean flag1 = mirroring;
        // The builder is pre-sized from the crop text plus 158. It still grows when the matrix
        // text makes the result longer.
        return (new StringBuilder(s.length() + 158)).append("TransformationInfo{getCropRect=").append(s).append(", getRotationDegrees=").append(i).append(", getTargetRotation=").append(j).append(", hasCameraTransform=").append(flag).append(", getSensorToBufferTransform=").append(s1).append(", isMirroring=").append(flag1).append("}").toString();
    }
}
