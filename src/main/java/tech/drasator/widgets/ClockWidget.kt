/*
 * Draws an analog clock that advances about once a second. ClockWidget holds the current epoch
 * time in Compose state, and a coroutine loop rewrites that state every second. Clock receives a
 * lambda that reads the state and converts the time to local hour, minute and second through
 * Calendar. It then draws the face, the border, the tick marks and three hands on a Canvas,
 * rotating each line around the centre.
 */
package tech.drasator.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import java.util.Calendar
import java.util.Date

@Composable
private fun Clock(
    clockBackgroundColor: Color = Color.Black,
    clockThicknessColor: Color = Color.Gray,
    clockHourMarkersColor: Color = Color.White,
    clockMinuteMarkersColor: Color = Color.White,
    hourHandColor: Color = Color.White,
    minuteHandColor: Color = Color.White,
    secondHandColor: Color = Color.Red,
    timeInMillis: () -> Long
) {
    // Reading the state through the lambda here ties Clock's recomposition to each update of time.
    val date = Date(timeInMillis())

    val calendar = Calendar.getInstance()
    calendar.time = date
    val seconds = calendar[Calendar.SECOND]
    val minutes = calendar[Calendar.MINUTE]
    val hours = calendar[Calendar.HOUR_OF_DAY]


    Canvas(Modifier.fillMaxSize().width(100.dp).height(100.dp).padding(20.dp)) {
        // The 20dp padding shrinks the drawing area, and minDimension keeps the circle inside a
        // non-square canvas.
        val radius = this.size.minDimension / 2f
        val center = this.center

        // Drawing the clock face
        drawCircle(
            clockBackgroundColor,
            radius = radius,
            center = center,
        )


        // Drawing the clock border
        drawCircle(
            clockThicknessColor,
            center = center,
            style = Stroke(width = 10f)
        )

        // Drawing the minute markings, pointing inward from the edge
        for (i in 0..59) {
            // Each step is 6 degrees. The line starts at the top edge (y grows downward, so the
            // offset is subtracted) and runs radius/20 inward.
            withTransform({ rotate(i / 60f * 360, center) }) {
                val from = center - Offset(0f, radius)
                val to = from + Offset(0f, radius / 20f)
                drawLine(
                    clockMinuteMarkersColor, start = from, end = to, strokeWidth = 2f
                )
            }
        }

        // Longer lines for the marks that represent hours
        for (i in 0..11) {
            // The hour ticks sit 30 degrees apart and are twice as long and thicker, so they
            // overdraw every fifth minute tick.
            withTransform({ rotate(i / 12f * 360, center) }) {
                val from = center - Offset(0f, radius)
                val to = from + Offset(0f, radius / 10f)
                drawLine(
                    clockHourMarkersColor, start = from, end = to, strokeWidth = 8f
                )
            }
        }


        val secondsFraction = seconds / 60f
        // Adding the lower unit's fraction makes the hands sweep instead of jumping. At 15:30:00
        // the minute hand is at 0.5, which is 180 degrees.
        val minutesFraction = (minutes + secondsFraction) / 60f
        // HOUR_OF_DAY runs to 23, so afternoon fractions exceed 1. For example, (15 + 0.5) / 12 =
        // 1.2917, which is 465 degrees, the same position as 105 degrees.
        val hoursFraction = (hours + minutesFraction) / 12f

        withTransform({ rotate(hoursFraction * 360f, center) }) { // Hours hand
            drawLine(
                hourHandColor,
                start = center - Offset(0f, 0.5f * radius),
                end = center,
                strokeWidth = 6f
            )
        }

        withTransform({ rotate(minutesFraction * 360f, center) }) { // Minutes hand
            drawLine(
                minuteHandColor,
                start = center - Offset(0f, 0.8f * radius),
                end = center,
                strokeWidth = 5f
            )
        }

        withTransform({ rotate(secondsFraction * 360f, center) }) { // Seconds hand
            drawLine(
                secondHandColor,
                start = center - Offset(0f, radius * 0.9f),
                end = center,
                strokeWidth = 4f
            )
        }
    }

}


@Composable
fun ClockWidget() {
    Surface(
        modifier = Modifier.fillMaxSize(), color = Color.Transparent
    ) {
        var time by remember { mutableStateOf(System.currentTimeMillis()) }

        // The constant key starts the loop once. It is cancelled when the widget leaves
        // composition.
        LaunchedEffect(true) {
            while (true) {
                time = System.currentTimeMillis()
                // The one-second delay plus the work done in each pass lets ticks drift slightly,
                // but the hands always show the actual clock time.
                delay(1000)
            }
        }

        Clock(timeInMillis = {time})
    }
}
